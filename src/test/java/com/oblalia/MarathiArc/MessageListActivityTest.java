/*
 * Robolectric tests of the message list screen, each opened for one category through the DB_TYPE
 * extra. They read the activity's pager, messages and currentMessage fields directly, so those
 * fields must stay reachable from this package. The counts the tests expect, such as three pages
 * in categories 2 and 4, depend on each category's asset. Within a test, Preferences carry the
 * saved page from one open to the next. The share tests use native graphics so the written PNG can
 * be decoded and its pixels read.
 */
package com.oblalia.MarathiArc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalia.MarathiArc.data.MessageItem;
import com.oblalia.MarathiArc.data.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    private static MessageListActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class);
        // Passes the category as DB_TYPE, as the dashboard does, and runs the activity through to
        // visible.
        return Robolectric.buildActivity(MessageListActivity.class, intent.putExtra("DB_TYPE", type)).setup().get();
    }

    private static String text(MessageListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View page(MessageListActivity activity, int position) {
        // For a page the adapter has already made, instantiateItem returns that same fragment, so
        // the current page's view is ready to inspect.
        return ((Fragment) activity.pager.getAdapter().instantiateItem(activity.pager, position)).getView();
    }

    private static Dialog openJumpBox(MessageListActivity activity) {
        activity.findViewById(R.id.btn_goto).performClick();
        // Idles the looper so the dialog opened by btn_goto is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void categoryShowsItsHeaderAndOnePagePerMessage() {
        MessageListActivity activity = open(4);
        // Category 4 must show the charoli label, compared after trimming, and the poems icon,
        // matched by the resource the drawable was made from.
        assertEquals(activity.getString(R.string.lbl_charoli), text(activity, R.id.lbl_message_type).trim());
        ImageView icon = activity.findViewById(R.id.img_message_type);
        assertEquals(R.drawable.ic_poems, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(3, activity.pager.getAdapter().getCount());
        // The position label is 1-based: index 0 of 3 pages reads [1/3].
        assertEquals("[1/3]", text(activity, R.id.lbl_current_position));
        // A charoli keeps its four lines.
        assertEquals(4, activity.currentMessage.text.split("\n").length);
        // The message carries the category number it was opened with.
        assertEquals(4, activity.currentMessage.type);
    }

    @Test
    public void movingToAPageIsShownSavedAndResumed() {
        MessageListActivity activity = open(2);
        activity.pager.setCurrentItem(2);
        // Index 2 is the third page, so the label reads [3/3].
        assertEquals("[3/3]", text(activity, R.id.lbl_current_position));
        assertEquals(activity.messages.get(2), activity.currentMessage);
        // The index is saved under LastSavedPosition_ followed by the category number.
        assertEquals(2, Preferences.getInstance().getInt("LastSavedPosition_2"));

        MessageListActivity again = open(2);
        // A second open of category 2 resumes at the saved index 2.
        assertEquals(2, again.pager.getCurrentItem());
        assertEquals("[3/3]", text(again, R.id.lbl_current_position));
        // Category 1 was never moved, so it starts at 0, the default of getInt.
        assertEquals(0, open(1).pager.getCurrentItem());
    }

    @Test
    public void randomStaysWithinTheList() {
        MessageListActivity activity = open(7);
        // Twenty random taps: each must land on a valid index and leave currentMessage set to that
        // page's message.
        for (int i = 0; i < 20; i++) {
            activity.findViewById(R.id.btn_random).performClick();
            int position = activity.pager.getCurrentItem();
            assertTrue(position >= 0 && position < activity.messages.size());
            assertEquals(activity.messages.get(position), activity.currentMessage);
        }
    }

    @Test
    public void copyPutsTheQuotedMessageOnTheClipboard() {
        MessageListActivity activity = open(5);
        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the current message wrapped in double quotes.
        assertEquals("\"" + activity.currentMessage.text + "\"",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsTheMessageAsAnImage() {
        MessageListActivity activity = open(1);
        activity.findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text only has to contain the word download.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("download"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(stream.getPath());
        // The file name is the category name, an underscore and the message id, with .png; for
        // category 1 and id 7 this gives Love_7.png.
        assertEquals("Love_" + activity.currentMessage.id + ".png", file.getName());
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        // The image must be exactly as wide as the screen in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, image.getWidth());
        boolean drawn = false;
        // Scans the middle row from the left for any pixel that is not white. The background is
        // white, so one such pixel shows that the text was drawn.
        for (int x = 0; x < image.getWidth() && !drawn; x++) {
            drawn = image.getPixel(x, image.getHeight() / 2) != Color.WHITE;
        }
        assertTrue("the message is drawn", drawn);
    }

    /** A display as on API 11 to 16, which has no getRealSize. */
    @Implements(Display.class)
    public static class ShadowDisplayWithoutRealSize extends ShadowDisplay {
        @Implementation
        protected void getRealSize(Point size) {
            // Throwing NoSuchMethodError stands for a platform without this method, so the share
            // path must find the width some other way.
            throw new NoSuchMethodError();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ShadowDisplayWithoutRealSize.class)
    public void shareWithoutGetRealSizeStillUsesTheScreenWidth() {
        MessageListActivity activity = open(1);
        activity.findViewById(R.id.btn_share).performClick();
        Uri stream = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
        // Even without getRealSize, the image must still be as wide as the screen in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
                BitmapFactory.decodeFile(stream.getPath()).getWidth());
    }

    @Test
    public void jumpBoxMovesToTheTypedPageOrCloses() {
        MessageListActivity activity = open(8);
        Dialog dialog = openJumpBox(activity);
        dialog.findViewById(R.id.btnJump).performClick();
        // Tapping Jump with an empty field shows a prompt toast and keeps the box open.
        assertEquals("Enter Page number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt)).setText("3");
        dialog.findViewById(R.id.btnJump).performClick();
        // Typed pages are 1-based, so 3 moves to index 2, and the box then closes.
        assertEquals(2, activity.pager.getCurrentItem());
        assertFalse(dialog.isShowing());

        // A page past the end is ignored, and the box closes all the same.
        dialog = openJumpBox(activity);
        ((EditText) dialog.findViewById(R.id.edt)).setText("4");
        dialog.findViewById(R.id.btnJump).performClick();
        // Typing 4 for a three-page list leaves the pager at index 2.
        assertEquals(2, activity.pager.getCurrentItem());
        assertFalse(dialog.isShowing());

        dialog = openJumpBox(activity);
        dialog.findViewById(R.id.btnCancel).performClick();
        // Cancel closes the box without moving the pager.
        assertFalse(dialog.isShowing());
        dialog = openJumpBox(activity);
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Tapping the box's root layout also closes it, and the pager stays at index 2.
        assertFalse(dialog.isShowing());
        assertEquals(2, activity.pager.getCurrentItem());
    }

    @Test
    public void pageShowsItsMessageIdAndQuoteAndSaves() {
        MessageListActivity activity = open(1);
        View view = page(activity, 0);
        MessageItem item = activity.messages.get(0);
        Spanned shown = (Spanned) ((TextView) view.findViewById(R.id.lbl_just_text1)).getText();
        // The shown text is one leading space followed by the message, and that space carries the
        // ImageSpan checked next.
        assertEquals(" " + item.text, shown.toString());
        assertEquals(1, shown.getSpans(0, 1, ImageSpan.class).length);
        // lbl_shad shows the message id as plain decimal text.
        assertEquals("" + item.id, ((TextView) view.findViewById(R.id.lbl_shad)).getText().toString());
        view.findViewById(R.id.btn_save).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // Funny messages go without the opening quote.
        Spanned funny = (Spanned) ((TextView) page(open(3), 0).findViewById(R.id.lbl_just_text1)).getText();
        // Category 3 has no ImageSpan on its first character, and its shown text differs from
        // message 0 of category 1.
        assertEquals(0, funny.getSpans(0, 1, ImageSpan.class).length);
        assertNotEquals(item.text, funny.toString().trim());
    }
}
