/*
 * Checks that the home screen's about and search buttons open About and AboutGita, and that each
 * shows its text in a view with a typeface set.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.click;
import static com.nornedor.bhagavadgitagujrati.AppFlow.open;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Test
    public void aboutScreensShowTheirText() throws Exception {
        LandingPage home = AppFlow.home();
        assertTrue(text(open(click(home, R.id.about), About.class)).contains("Bhagavad Gita"));
        assertTrue(text(open(click(home, R.id.search), AboutGita.class)).contains("Gita"));
    }

    private static String text(Activity about) {
        TextView view = (TextView) about.findViewById(R.id.textView1);
        // A null typeface fails the test here, so the screen must set one on the text view before
        // the text is read.
        assertTrue(view.getTypeface() != null);
        return view.getText().toString();
    }
}
