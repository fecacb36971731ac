/*
 * Sets font size, font colour and night mode through the preference screens and checks that the
 * reading, verse list and chapter list screens use them.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.click;
import static com.nornedor.bhagavadgitagujrati.AppFlow.next;
import static com.nornedor.bhagavadgitagujrati.AppFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** Checks the screen's list and its default, chooses a value and leaves through Save. */
    private static void choose(PreferenceActivity screen, String key, String initial, String value) {
        ListPreference list = (ListPreference) screen.findPreference(key);
        assertEquals(initial, list.getValue());
        // Sets the value on the preference as a choice from the list would.
        list.setValue(value);
        ListAdapter adapter = screen.getListView().getAdapter();
        Button save = (Button) adapter.getView(adapter.getCount() - 1, null, screen.getListView());
        assertEquals("Save", save.getText().toString());
        save.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chosenSettingsChangeTheReadingAndListScreens() throws Exception {
        LandingPage home = AppFlow.home();
        choose(open(click(home, R.id.descr), Prefs.class), "shlokafontsizelist", "23", "30");
        choose(open(click(home, R.id.colours), PrefsColor.class), "shlokafontcolorlist", "#000000", "#800000");

        ReadShloka read = AppFlow.shloka(home, 1, 1);
        TextView shloka = (TextView) read.findViewById(R.id.shlokatext);
        // The chosen size 30 must come back as the text size, within 0.01.
        assertEquals(30f, shloka.getTextSize(), 0.01f);
        assertEquals(Color.parseColor("#800000"), shloka.getCurrentTextColor());

        // Night mode is reached from the reading screen's menu, not from home.
        shadowOf(read).clickMenuItem(R.id.item_night_mode);
        choose(next(read, PrefsNightMode.class), "nightmodetogglelist", "Normal Mode", "Night Mode");

        // A new reading screen is opened, since the earlier one was set up before night mode was
        // chosen.
        read = AppFlow.shloka(home, 1, 1);
        // In night mode the shloka text is light grey, 202 in each channel, in place of the dark
        // red chosen earlier, and the title is black.
        assertEquals(Color.rgb(202, 202, 202), ((TextView) read.findViewById(R.id.shlokatext)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) read.findViewById(R.id.titletext)).getCurrentTextColor());
        VerseList list = AppFlow.chapter(home, 1);
        assertEquals(Color.WHITE, ((TextView) list.findViewById(R.id.button1)).getCurrentTextColor());
        home.findViewById(R.id.read).performClick();
        MainActivity chapters = next(home, MainActivity.class);
        assertEquals(Color.WHITE, ((TextView) chapters.findViewById(R.id.ch1)).getCurrentTextColor());
    }
}
