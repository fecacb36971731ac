/*
 * Checks that each screen's menu button opens the nine-item options menu, and where each item of
 * the reading screen's menu leads.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void menuButtonOfAShlokaOpensTheNineItems() throws Exception {
        ReadShloka shloka = AppFlow.shloka(AppFlow.home(), 1, 1);
        assertMenu(shloka, R.id.options_naviBarBtn);
        ShadowActivity menu = shadowOf(shloka);

        // Six items open screens, paired by index with the classes below; rate, share and exit are
        // checked separately because they start other intents or finish.
        int[] items = {R.id.item_record_shlokas, R.id.item_bookmark, R.id.item_night_mode,
                R.id.item_descr, R.id.item_colours, R.id.item_about};
        List<Class<? extends Activity>> screens = Arrays.asList(JumpToBookmark.class,
                RemoveBookmark.class, PrefsNightMode.class, Prefs.class, PrefsColor.class, About.class);
        for (int i = 0; i < items.length; i++) {
            menu.clickMenuItem(items[i]);
            // next reads the intent each item started, so a mismatched pair fails the test.
            next(shloka, screens.get(i));
        }
        menu.clickMenuItem(R.id.item_rate_us);
        assertEquals("market://details?id=com.nornedor.bhagavadgitagujrati",
                menu.getNextStartedActivity().getDataString());
        menu.clickMenuItem(R.id.item_share);
        assertEquals(Intent.ACTION_CHOOSER, menu.getNextStartedActivity().getAction());
        // Exit comes last because it finishes the screen.
        menu.clickMenuItem(R.id.item_exit);
        assertTrue(shloka.isFinishing());
    }

    @Test
    public void everyMenuButtonOpensTheMenu() throws Exception {
        LandingPage home = AppFlow.home();
        VerseList list = AppFlow.chapter(home, 1);
        assertMenu(list, R.id.imageButtonMenu);
        // AppFlow.chapter has already clicked read once and used that intent, so each click here
        // starts a new screen whose menu is then checked.
        home.findViewById(R.id.read).performClick();
        assertMenu(next(home, MainActivity.class), R.id.menubutton);
        home.findViewById(R.id.recordButton).performClick();
        assertMenu(next(home, JumpToBookmark.class), R.id.menubutton);
        home.findViewById(R.id.removebookmarkbutton).performClick();
        assertMenu(next(home, RemoveBookmark.class), R.id.btnMenu);
    }

    /** The menu is checked before the main looper runs the posted invalidation, as it is shown. */
    private static void assertMenu(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Nine is the full count: the six screen items plus rate, share and exit.
        assertEquals(9, shadowOf(screen).getOptionsMenu().size());
    }
}
