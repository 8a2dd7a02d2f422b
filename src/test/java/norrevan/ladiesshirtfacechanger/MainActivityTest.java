/*
 * Robolectric tests for the main, about and help screens check what each screen shows and which
 * activity each button, back press or menu item starts. start drives an activity through setup and
 * then drops the starts recorded so far. assertStarted idles the main looper and pops the next
 * started intent. Several tests then turn on checkActivities(true), so an intent that resolves to
 * no activity is refused, and they check that the click starts nothing and does not end the
 * activity.
 */
package norrevan.ladiesshirtfacechanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs the usual lifecycle up to resume, and the starts are cleared afterwards so later
     * checks see only starts caused by the test itself. PageActivityTest reuses this helper.
     */
    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Reads the banner's private "request" field by reflection. The field is non-null only after
     * loadAd was called with a request.
     */
    static void assertBannerLoaded(Activity activity) {
        assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.adView), "request"));
    }

    private static void assertStarted(Activity activity, String action, String target) {
        // Idling first runs any work posted by the click, so its start is recorded before the
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, next.getAction());
        // A null action means an explicit intent, which is matched by target class name. Any other
        // action is matched by the intent's data URI.
        assertEquals(target, action == null ? next.getComponent().getClassName() : next.getDataString());
    }

    @Test
    public void launchShowsTitlePrivacyLinksBackgroundAndBanner() {
        MainActivity activity = start(MainActivity.class);

        assertEquals("Ladies T Shirt Face Changer", activity.getSupportActionBar().getTitle());
        TextView privacy = activity.findViewById(R.id.textViewPP);
        // The cast needs the text to carry spans, so the privacy text must be set as spanned HTML
        // or linkified text, not plain text.
        URLSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), URLSpan.class);
        assertTrue(links.length > 0);
        assertEquals(activity.getResources().getColor(R.color.colorYellow), privacy.getLinkTextColors().getDefaultColor());
        // Without a movement method the links would be drawn but taps on them would not open
        // anything.
        assertNotNull(privacy.getMovementMethod());
        assertTrue(activity.findViewById(R.id.mainRelLay).getBackground() instanceof BitmapDrawable);
        assertBannerLoaded(activity);
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenNotGranted() {
        // The first start has no permissions granted, so it asks with request code 1 for read,
        // then write, in that order.
        ShadowActivity.PermissionsRequest asked = shadowOf(start(MainActivity.class)).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(2, asked.requestedPermissions.length);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[1]);

        // Only write is granted, yet the second start asks for nothing, so write alone is enough
        // to skip the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNull(shadowOf(start(MainActivity.class)).getLastRequestedPermission());
    }

    @Test
    public void pageButtonsOpenTheirPages() {
        MainActivity activity = start(MainActivity.class);
        int[] buttons = { R.id.buttonShowList1, R.id.buttonShowList2, R.id.buttonShowList3, R.id.buttonShowList4, R.id.buttonShowList5 };
        Class<?>[] pages = { Page1Activity.class, Page2Activity.class, Page3Activity.class, Page4Activity.class, Page5Activity.class };
        // assertStarted pops each start, which empties the queue before the next button is
        // clicked.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertStarted(activity, null, pages[i].getName());
        }
    }

    @Test
    public void moreAppsOpensThePublishersStoreSearch() {
        MainActivity activity = start(MainActivity.class);
        activity.findViewById(R.id.buttonShowList6).performClick();
        assertStarted(activity, Intent.ACTION_VIEW, "market://search?q=pub:Example%20Studio");

        // With checking on, the store intent has no activity to resolve to, so the app must handle
        // the refusal itself and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.buttonShowList6).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherAppButtonOpensItsStorePageAndSurvivesNoStore() {
        MainActivity activity = start(MainActivity.class);
        View button = activity.findViewById(R.id.buttongoToMarketIWAL);
        button.performClick();
        assertStarted(activity, Intent.ACTION_VIEW, "market://details?id=com.example.plussizefacechanger");

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        button.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The refused store link leaves the main screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksForARatingNoLeavesYesRates() {
        MainActivity activity = start(MainActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("If you like our app, Would you like to show your support with a good rating?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Yes opens the app's own store page and keeps the activity open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertStarted(activity, Intent.ACTION_VIEW, "market://details?id=norrevan.ladiesshirtfacechanger");
        assertFalse(activity.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the refused start settle before the queue is checked for emptiness.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only No finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensAboutHelpAndRating() {
        MainActivity activity = start(MainActivity.class);
        // clickMenuItem returns true only when the activity reports the item as handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
        assertStarted(activity, null, AboutActivity.class.getName());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_help));
        assertStarted(activity, null, HelpActivity.class.getName());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_favorite));
        assertStarted(activity, Intent.ACTION_VIEW, "market://details?id=norrevan.ladiesshirtfacechanger");

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_favorite));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutAndHelpOpenWithTheirBanner() {
        // Both screens load their banner on launch.
        assertBannerLoaded(start(AboutActivity.class));
        assertBannerLoaded(start(HelpActivity.class));
    }
}
