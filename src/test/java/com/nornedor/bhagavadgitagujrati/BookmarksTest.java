/*
 * Exercises saving, listing, opening and removing bookmarks through the screens, with AppFlow
 * driving each step from a fresh first run of Splash. save reaches a shloka through the chapter
 * and verse lists and presses its star. rows counts the rows in the app's bookmarks table. answer
 * presses a button of the latest alert dialog and idles the main looper, so the click's work is
 * done before the test reads rows, lists or toasts. Robolectric gives each test fresh app storage,
 * so every test starts with an empty table.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.click;
import static com.nornedor.bhagavadgitagujrati.AppFlow.next;
import static com.nornedor.bhagavadgitagujrati.AppFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * Each call walks home, chapter list, verse list and shloka anew, and ignores the intent the
     * star returns.
     */
    private static void save(LandingPage home, int chapter, int shloka) {
        click(AppFlow.shloka(home, chapter, shloka), R.id.bookmark_naviBarBtn);
    }

    /**
     * Opens the same database the app writes and counts every row, so a second save of one shloka
     * would show as an extra row.
     */
    private static int rows(Activity activity) {
        return activity.openOrCreateDatabase("BGEBookmarks", Context.MODE_PRIVATE, null)
                .rawQuery("SELECT * FROM bookmarks", null).getCount();
    }

    private static ViewGroup list(Activity activity, int id) {
        return (ViewGroup) activity.findViewById(id);
    }

    private static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void starSavesTheShlokaOnce() throws Exception {
        ReadShloka read = AppFlow.shloka(AppFlow.home(), 6, 2);
        // The second press on the same shloka's star must report that the bookmark exists and
        // leave one row, not two.
        click(read, R.id.bookmark_naviBarBtn);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark Saved."));
        click(read, R.id.bookmark_naviBarBtn);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark already exist."));
        assertEquals(1, rows(read));
    }

    @Test
    public void listIsInChapterAndShlokaOrderAndOpensTheTappedShloka() throws Exception {
        LandingPage home = AppFlow.home();
        // The saves go in as 10.1, 9.2, 9.1, so the list check proves sorting by chapter and then
        // shloka, not by insertion order.
        save(home, 10, 1);
        save(home, 9, 2);
        save(home, 9, 1);
        JumpToBookmark jump = open(click(home, R.id.recordButton), JumpToBookmark.class);
        ViewGroup list = list(jump, R.id.LinearLayout1);
        assertEquals(3, list.getChildCount());
        assertTrue(((Button) list.getChildAt(0)).getText().toString().endsWith(" 9-શ્લોક 1"));
        assertTrue(((Button) list.getChildAt(1)).getText().toString().endsWith(" 9-શ્લોક 2"));
        assertTrue(((Button) list.getChildAt(2)).getText().toString().endsWith(" 10-શ્લોક 1"));

        // The third button is chapter 10 shloka 1, and tapping it must open ReadShloka on that
        // shloka, checked through its text.
        list.getChildAt(2).performClick();
        ReadShloka read = next(jump, ReadShloka.class);
        assertEquals("અધ્યાય 10, શ્લોક 1 નો પાઠ", ReadShlokaTest.text(read, R.id.shlokatext));
    }

    @Test
    public void emptyListsSayThereAreNoBookmarks() throws Exception {
        LandingPage home = AppFlow.home();
        JumpToBookmark jump = open(click(home, R.id.recordButton), JumpToBookmark.class);
        // With no rows the list has no children and the name view carries the empty message.
        assertEquals(0, list(jump, R.id.LinearLayout1).getChildCount());
        assertEquals("You have not bookmarked yet.",
                ((TextView) jump.findViewById(R.id.tv_przshloname)).getText().toString());

        open(click(home, R.id.removebookmarkbutton), RemoveBookmark.class);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Bookmark List Empty."));
    }

    @Test
    public void noLastReadShlokaMeansNotFound() throws Exception {
        LandingPage home = AppFlow.home();
        JumpToBookmark jump = open(click(home, R.id.recordButton), JumpToBookmark.class);
        // With nothing saved, the last-read button starts no screen, so click returns null and a
        // toast says not found.
        assertNull(click(jump, R.id.readshloka));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark not found."));
        RemoveBookmark remove = open(click(home, R.id.removebookmarkbutton), RemoveBookmark.class);
        // The reset makes the next check read the toast from RemoveBookmark's delete button, not
        // the one JumpToBookmark left.
        ShadowToast.reset();
        assertNull(click(remove, R.id.btnDelete));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark not found."));
    }

    @Test
    public void removeAsksFirstAndDeletesOnYesOnly() throws Exception {
        LandingPage home = AppFlow.home();
        save(home, 1, 1);
        save(home, 2, 3);
        RemoveBookmark remove = open(click(home, R.id.removebookmarkbutton), RemoveBookmark.class);
        ViewGroup list = list(remove, R.id.list);
        assertEquals(2, list.getChildCount());

        // Child 1 is chapter 2 shloka 3, and the dialog names it. No keeps both rows, and a second
        // tap answered with Yes drops one row and its button.
        list.getChildAt(1).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith("અધ્યાય 2 શ્લોક 3?"));
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, rows(remove));

        list.getChildAt(1).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, rows(remove));
        assertEquals(1, list.getChildCount());
        assertEquals("Bookmark Removed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkRemovedThroughTheMenuLeavesTheList() throws Exception {
        LandingPage home = AppFlow.home();
        save(home, 5, 2);
        // Built through a controller rather than open, so the test can pause and later resume this
        // same screen around the removal.
        ActivityController<JumpToBookmark> jump = Robolectric.buildActivity(
                JumpToBookmark.class, click(home, R.id.recordButton)).setup();
        ViewGroup list = list(jump.get(), R.id.LinearLayout1);
        assertEquals(1, list.getChildCount());

        shadowOf(jump.get()).clickMenuItem(R.id.item_bookmark);
        jump.pause();
        RemoveBookmark remove = next(jump.get(), RemoveBookmark.class);
        list(remove, R.id.list).getChildAt(0).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, remove.findViewById(R.id.shlokaname).getVisibility());

        // On resume the jump screen must rebuild from the table, so the same list view is now
        // empty and the empty message view shows.
        jump.resume();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, jump.get().findViewById(R.id.tv_przshloname).getVisibility());
    }

    @Test
    public void lastReadShlokaStaysBesideTheList() throws Exception {
        LandingPage home = AppFlow.home();
        save(home, 1, 1);
        save(home, 2, 3);
        JumpToBookmark jump = open(click(home, R.id.recordButton), JumpToBookmark.class);
        // With bookmarks saved, the last-read button is shown and opens chapter 2 shloka 3, the
        // shloka visited and saved last.
        assertEquals(View.VISIBLE, jump.findViewById(R.id.readshloka).getVisibility());
        ReadShloka read = open(click(jump, R.id.readshloka), ReadShloka.class);
        assertEquals("અધ્યાય 2, શ્લોક 3 નો પાઠ", ReadShlokaTest.text(read, R.id.shlokatext));

        RemoveBookmark remove = open(click(home, R.id.removebookmarkbutton), RemoveBookmark.class);
        assertEquals(View.VISIBLE, remove.findViewById(R.id.btnDelete).getVisibility());
    }
}
