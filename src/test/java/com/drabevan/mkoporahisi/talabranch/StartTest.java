/*
 * Gives the other tests their entry points: start builds the launcher activity from the package's
 * launch intent, and opened reports which screen an activity started. launcherStartsLoginScreen
 * checks that the launcher is login and that it opens on its registration form.
 */
package com.drabevan.mkoporahisi.talabranch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // Starts the app as Android does: the MAIN/LAUNCHER activity that the manifest names.
    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent is handed to the activity too, so getIntent returns it as on a real
        // launch.
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    // Runs the main looper, where the ads stand-in answers, and tells which activity was opened.
    static String opened(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent and gives null when nothing started, so this
        // throws then; call it once per expected start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherStartsLoginScreen() throws Exception {
        Activity activity = start();
        assertEquals(login.class, activity.getClass());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel1).getVisibility());
    }
}
