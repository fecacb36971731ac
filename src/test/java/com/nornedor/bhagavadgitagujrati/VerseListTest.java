/*
 * Checks that a chapter's verse list shows one button per shloka and that a tapped button sends
 * the chapter, shloka and total to the reading screen.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.click;
import static com.nornedor.bhagavadgitagujrati.AppFlow.id;
import static com.nornedor.bhagavadgitagujrati.AppFlow.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerseListTest {
    @Test
    public void showsOneButtonPerShlokaAndOpensTheTappedOne() throws Exception {
        VerseList list = AppFlow.chapter(AppFlow.home(), 2);
        assertEquals("અધ્યાય 2", ((TextView) list.findViewById(R.id.textViewChapterNumber)).getText());
        assertEquals(list.getResources().getStringArray(R.array.chapternames)[1],
                ((TextView) list.findViewById(R.id.textViewChapterName)).getText());
        // The layout holds 80 buttons, button1 to button80; chapter 2 has three shlokas, so it
        // shows the first three and sets the rest to GONE.
        for (int i = 1; i <= 80; i++) {
            Button button = (Button) list.findViewById(id("button" + i));
            assertEquals(i <= 3 ? View.VISIBLE : View.GONE, button.getVisibility());
            if (i <= 3) {
                assertEquals("શ્લોક " + i, button.getText().toString());
            }
        }

        // TotalShlokas matches the three visible buttons.
        Intent read = click(list, R.id.button3);
        assertEquals(2, read.getIntExtra("ChapterNumber", 0));
        assertEquals(3, read.getIntExtra("ShlokaNumber", 0));
        assertEquals("શ્લોક 3", read.getStringExtra("ShlokaName"));
        assertEquals(3, read.getIntExtra("TotalShlokas", 0));
        open(read, ReadShloka.class);

        // The list's share button starts a chooser and its about button opens About.
        assertEquals(Intent.ACTION_CHOOSER, click(list, R.id.imageButtonShare).getAction());
        open(click(list, R.id.imageButtonAbout), About.class);
    }
}
