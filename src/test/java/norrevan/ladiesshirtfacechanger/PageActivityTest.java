/*
 * Robolectric tests for the page activities cover the pager's pictures, the interstitial shown on
 * back press and the second interstitial shown on a picture tap. Each ad appears as the latest
 * dialog, so checking it and comparing it by identity shows whether a new ad appeared. picture
 * jumps to a page and returns the child view actually on screen.
 */
package norrevan.ladiesshirtfacechanger;

import static norrevan.ladiesshirtfacechanger.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {

    /**
     * The pager keeps neighbouring pages as children too, so the shown page is the child whose
     * left edge equals the current scroll offset, not the child at index position. Idling lets
     * layout run after the jump without animation.
     */
    private static ImageView picture(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no picture at " + position);
    }

    /**
     * The picture is compared by the top-left pixel of the decoded resource, because the ImageView
     * holds a different drawable object.
     */
    private static int color(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void pagerHoldsThePagesOwnPictures() {
        Page3Activity activity = start(Page3Activity.class);
        // Page 3 has page3_1 and page3_2, so the count is 2.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        BitmapDrawable second = (BitmapDrawable) picture(activity, 1).getDrawable();
        // Position 1 is the second picture, page3_2.
        assertEquals(color(R.drawable.page3_2), second.getBitmap().getPixel(0, 0));
    }

    @Test
    public void backShowsTheInterstitialAndLeavesWhenItCloses() {
        Page1Activity activity = start(Page1Activity.class);
        activity.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(activity.isFinishing());
        ((AlertDialog) ad).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithTheInterstitialUsedUpLeavesAtOnce() {
        Page5Activity activity = start(Page5Activity.class);
        activity.onBackPressed();
        // The first back press uses up the one loaded ad, so the second press finds none and
        // finishes at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnAPictureShowsTheSecondInterstitialOnce() {
        Page2Activity activity = start(Page2Activity.class);
        picture(activity, 0).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Closing this ad does not finish the page, as the check below shows.
        ad.dismiss();
        picture(activity, 0).performClick();
        // The latest dialog is unchanged, so the second tap showed no new ad.
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());

        Page5Activity page5 = start(Page5Activity.class);
        // A page-5 tap shows nothing, because the adapter's tap handler does not cover
        // Page5Activity.
        picture(page5, 0).performClick();
        assertSame(ad, ShadowDialog.getLatestDialog());
    }
}
