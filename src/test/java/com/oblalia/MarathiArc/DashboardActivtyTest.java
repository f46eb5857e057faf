/*
 * Robolectric tests of the dashboard screen. Each test starts a fresh activity, acts on its
 * category buttons, its options menu or its dialogs, and checks the intents it launched through
 * the shadow's queue of started activities. The helpers work as a pair: openBox clicks a menu
 * item, idles the main looper so the dialog gets shown, and returns the newest dialog, while
 * tapBox clicks that dialog's root view and expects it to close.
 */
package com.oblalia.MarathiArc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivtyTest {
    /**
     * The share text must end with this store page, and rate-app must open exactly this page, from
     * the menu and from the about box alike.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.example.marathiarc";
    /**
     * The nine category buttons in dashboard order. Button i must start the list with DB_TYPE i +
     * 1, and the label array in the first test follows the same order.
     */
    private static final int[] BUTTONS = {R.id.btn_love, R.id.btn_friends, R.id.btn_funny, R.id.btn_poem,
            R.id.btn_emotional, R.id.btn_inspiration, R.id.btn_quotes, R.id.btn_mhani, R.id.btn_tomane};

    private DashboardActivty activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible before any test
        // runs.
        activity = Robolectric.buildActivity(DashboardActivty.class).setup().get();
    }

    private Intent nextStarted() {
        // Each call reads the next queued launch, so a test must read one intent per click to keep
        // clicks and intents paired.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Dialog openBox(int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        // Idles the main looper so that posted work, such as showing the dialog, runs before the
        // dialog is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void tapBox(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the first child of the content frame, which is the box's own layout, must
        // dismiss the box.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appStartsOnTheDashboardWhoseButtonsOpenEachList() {
        // The package's launcher intent must name the dashboard, which makes it the app's start
        // screen.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(DashboardActivty.class.getName(), launch.getComponent().getClassName());
        int[] words = {R.string.lbl_prem, R.string.lbl_friends, R.string.lbl_funny, R.string.lbl_charoli,
                R.string.lbl_emotional, R.string.lbl_inspiration, R.string.lbl_quote, R.string.lbl_mhani,
                R.string.lbl_tomane};
        for (int i = 0; i < BUTTONS.length; i++) {
            Button button = activity.findViewById(BUTTONS[i]);
            assertEquals(activity.getString(words[i]), button.getText().toString());
            button.performClick();
            // The intent is read right after each click, so index i pairs with its own launch. A
            // missing extra reads as the default 0, which fails the check against i + 1.
            Intent intent = nextStarted();
            assertEquals(MessageListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("DB_TYPE", 0));
        }
    }

    @Test
    public void buttonsFormAGridOfSquaresAcrossTheScreen() {
        // Uses width / 3 with integer division, as setupMenuGrid does: on a 1080-pixel-wide screen
        // each side is 360.
        int side = activity.getResources().getDisplayMetrics().widthPixels / 3;
        for (int id : BUTTONS) {
            Button button = activity.findViewById(id);
            assertEquals(side, button.getHeight());
            // The height must match exactly, while the width may differ by up to one pixel.
            assertEquals(side, button.getWidth(), 1);
        }
    }

    @Test
    public void shareAppOffersTheStoreLinkThroughAChooser() {
        // The options menu must hold exactly six items.
        assertEquals(6, shadowOf(activity).getOptionsMenu().size());
        shadowOf(activity).clickMenuItem(R.id.action_share_app);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Marathi Messages Arc", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: a blank line followed by the store page, whatever
        // comes before it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + STORE_PAGE));
    }

    @Test
    public void moreAppsOpensTheStoreFromTheMenuAndTheAboutBox() {
        shadowOf(activity).clickMenuItem(R.id.action_more_apps);
        Intent fromMenu = nextStarted();
        assertEquals(Intent.ACTION_VIEW, fromMenu.getAction());
        // Only the developer-page prefix is checked here. The about box's button must then open
        // the very same Uri.
        assertTrue(fromMenu.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        Dialog about = openBox(R.id.action_about_us);
        about.findViewById(R.id.btn_more_apps).performClick();
        assertEquals(fromMenu.getData(), nextStarted().getData());
        // The about box closes itself once it has launched the store.
        assertFalse(about.isShowing());
    }

    @Test
    public void rateAppOpensTheAppsStorePageFromTheMenuAndTheAboutBox() {
        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        Intent fromMenu = nextStarted();
        assertEquals(Intent.ACTION_VIEW, fromMenu.getAction());
        assertEquals(STORE_PAGE, fromMenu.getDataString());

        Dialog about = openBox(R.id.action_about_us);
        about.findViewById(R.id.btn_rate_app).performClick();
        // The about box's rate button must open the exact store page, just as the menu does.
        assertEquals(STORE_PAGE, nextStarted().getDataString());
        assertFalse(about.isShowing());
    }

    @Test
    public void suggestionsOpenAMailWithTheAppsName() {
        shadowOf(activity).clickMenuItem(R.id.action_suggestions);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mail subject must be the app's name.
        assertEquals("Marathi Messages Arc", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aboutAndDisclaimerBoxesCloseWhenTapped() {
        Dialog about = openBox(R.id.action_about_us);
        // isShown checks the whole chain of parents, so this confirms that the about layout sits
        // in a visible dialog.
        assertTrue(about.findViewById(R.id.btn_rate_app).isShown());
        tapBox(about);
        Dialog disclaimer = openBox(R.id.action_disclaimer);
        // The disclaimer box's root view is a TextView that holds the disclaimer string itself.
        TextView text = (TextView) ((ViewGroup) disclaimer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.txt_disclaimer), text.getText().toString());
        tapBox(disclaimer);
    }
}
