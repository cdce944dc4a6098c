/*
 * Tests the launcher's login screen, which StartTest.start builds fresh for each test, so every
 * test begins on the registration tab. The tab test checks that the sign-in and registration
 * labels swap the background, the visible form and button, and the text colours in both
 * directions. Registration is checked for field errors, then for saving email and password under
 * the PREF preferences and opening purpose. Sign-in reads those same keys back.
 */
package com.drabevan.mkoporahisi.talabranch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = StartTest.start();
    }

    void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    CharSequence error(int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /**
     * When signIn is true, expects the sign-in form and its button shown, the registration ones
     * gone, and the sign-in label white; when false, expects the mirror image. The background is
     * identified by the drawable resource it was created from.
     */
    void assertTab(boolean signIn) {
        assertEquals(signIn ? R.drawable.sign_in_back : R.drawable.registrastion_back,
                shadowOf(activity.findViewById(R.id.lin).getBackground()).getCreatedFromResId());
        assertEquals(signIn ? View.VISIBLE : View.GONE, activity.findViewById(R.id.rel8).getVisibility());
        assertEquals(signIn ? View.VISIBLE : View.GONE, activity.findViewById(R.id.imagebutton1).getVisibility());
        assertEquals(signIn ? View.GONE : View.VISIBLE, activity.findViewById(R.id.rel1).getVisibility());
        assertEquals(signIn ? View.GONE : View.VISIBLE, activity.findViewById(R.id.imagebutton).getVisibility());
        assertEquals(signIn ? Color.WHITE : Color.BLACK, ((TextView) activity.findViewById(R.id.signin)).getCurrentTextColor());
        assertEquals(signIn ? Color.BLACK : Color.WHITE, ((TextView) activity.findViewById(R.id.registration)).getCurrentTextColor());
    }

    @Test
    public void tabsSwitchBothWays() {
        assertTab(false);
        activity.findViewById(R.id.signin).performClick();
        assertTab(true);
        activity.findViewById(R.id.registration).performClick();
        assertTab(false);
    }

    @Test
    public void registerChecksFieldsThenStoresAndOpensPurpose() {
        // Each later click needs more fields filled first: an empty form flags the first name, and
        // a second password that differs flags repassword.
        activity.findViewById(R.id.imagebutton).performClick();
        assertEquals("Enter First Name", error(R.id.firstname));
        type(R.id.firstname, "Amina");
        type(R.id.lastname, "Otieno");
        type(R.id.email, "amina@example.com");
        type(R.id.id, "12345678");
        type(R.id.mobile, "0712345678");
        type(R.id.password, "secret");
        type(R.id.repassword, "other");
        activity.findViewById(R.id.imagebutton).performClick();
        assertEquals("Password do not match", error(R.id.repassword));
        type(R.id.repassword, "secret");
        activity.findViewById(R.id.imagebutton).performClick();
        // Registration must have written these keys, the same ones the sign-in test seeds, before
        // purpose opens.
        SharedPreferences pref = activity.getSharedPreferences("PREF", Context.MODE_PRIVATE);
        assertEquals("amina@example.com", pref.getString("email", ""));
        assertEquals("secret", pref.getString("password", ""));
        // The Loading... progress dialog is already showing before the main looper is idled.
        assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertEquals(purpose.class.getName(), StartTest.opened(activity));
    }

    @Test
    public void signInNeedsTheRegisteredCredentials() {
        // commit writes synchronously, so the credentials are stored before the sign-in click
        // reads them.
        activity.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit()
                .putString("email", "amina@example.com").putString("password", "secret").commit();
        activity.findViewById(R.id.signin).performClick();
        type(R.id.lemail, "amina@example.com");
        type(R.id.lpassword, "wrong");
        activity.findViewById(R.id.imagebutton1).performClick();
        assertEquals("Invalid Credentials", ShadowToast.getTextOfLatestToast());
        // Idling runs anything posted, so the null below shows that the wrong password started no
        // activity at all.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(R.id.lpassword, "secret");
        activity.findViewById(R.id.imagebutton1).performClick();
        assertEquals(purpose.class.getName(), StartTest.opened(activity));
    }
}
