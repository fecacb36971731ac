/*
 * Checks where each home-screen button leads and how the rate button falls back when no store app
 * can take its intent.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.click;
import static com.nornedor.bhagavadgitagujrati.AppFlow.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Store path shared by the market and web links, both of which must end with it.
     */
    private static final String STORE = "details?id=com.nornedor.bhagavadgitagujrati";

    @Test
    public void buttonsOpenTheirScreens() throws Exception {
        LandingPage home = AppFlow.home();
        open(click(home, R.id.read), MainActivity.class);
        open(click(home, R.id.recordButton), JumpToBookmark.class);
        open(click(home, R.id.removebookmarkbutton), RemoveBookmark.class);
        open(click(home, R.id.search), AboutGita.class);
        // This view is given by its raw id number and must open About.
        open(click(home, 2131165248), About.class);
        open(click(home, R.id.descr), Prefs.class);
        open(click(home, R.id.colours), PrefsColor.class);

        // Share wraps a send intent in a chooser, and the shared text must end with the web store
        // link.
        Intent share = click(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + STORE));

        assertEquals("market://" + STORE, click(home, R.id.rateus).getDataString());

        // The close button finishes home instead of starting a screen.
        click(home, R.id.ImageButton01);
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateFallsBackToTheWebStoreThenToAToast() throws Exception {
        LandingPage home = AppFlow.home();
        // With activity checking on, starting an intent that nothing resolves fails, so the first
        // rate click finds no market app and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        click(home, R.id.rateus);
        assertEquals("Could not open Android market, please install the market app.",
                ShadowToast.getTextOfLatestToast());

        String web = "https://play.google.com/store/apps/" + STORE;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web link lets the second click fall back to it, and the
        // started intent carries that link.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertEquals(web, click(home, R.id.rateus).getDataString());
    }
}
