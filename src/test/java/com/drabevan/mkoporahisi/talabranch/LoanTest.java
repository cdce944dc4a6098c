/*
 * Drives the loan screens under Robolectric and checks which activity each tap starts. click and
 * shows each build a fresh, fully set-up activity, so every assertion starts from a new screen.
 * click passes the result to StartTest.opened, which idles the main looper before reading the next
 * started intent. The proceed test instead keeps one activity across several clicks, to check that
 * validation errors block navigation until both fields are filled.
 */
package com.drabevan.mkoporahisi.talabranch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    static String click(Class<? extends Activity> screen, int id) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(id).performClick();
        return StartTest.opened(activity);
    }

    @Test
    public void purposeOpensStatusLoanRequestAndRefer() {
        assertEquals(already.class.getName(), click(purpose.class, R.id.status));
        assertEquals(proceed.class.getName(), click(purpose.class, R.id.button));
        assertEquals(refer.class.getName(), click(purpose.class, R.id.refer));
    }

    @Test
    public void proceedChecksFieldsThenOpensReceived() {
        proceed activity = Robolectric.buildActivity(proceed.class).setup().get();
        activity.button.performClick();
        assertEquals("Enter Year", activity.repay.getError());
        // Idling first lets any posted work run, so a null here means the failed check started
        // nothing, not that a start was still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.repay.setText("2");
        activity.button.performClick();
        assertEquals("Enter Amount", activity.amount.getError());
        activity.amount.setText("5000");
        activity.button.performClick();
        assertEquals(received.class.getName(), StartTest.opened(activity));
    }

    @Test
    public void proceedOpensStatusAndRefer() {
        assertEquals(already.class.getName(), click(proceed.class, R.id.already));
        assertEquals(refer.class.getName(), click(proceed.class, R.id.refer));
    }

    static boolean shows(Class<? extends Activity> screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole decor view, so text in any view of the layout counts, and
        // FIND_VIEWS_WITH_TEXT matches displayed text that contains the string, ignoring case.
        Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void statusOpensFaqAndEveryScreenShows() {
        assertEquals(faq.class.getName(), click(already.class, R.id.faq));
        assertTrue(shows(faq.class, "How do I request a loan?"));
        assertTrue(shows(refer.class, "Refer a Friend"));
        assertTrue(shows(received.class, "Loan Request Received"));
    }
}
