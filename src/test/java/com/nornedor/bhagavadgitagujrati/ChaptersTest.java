/*
 * Opens the chapter list from home and checks its eighteen labelled buttons, the intent of one
 * chapter button, and the share and more buttons.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.click;
import static com.nornedor.bhagavadgitagujrati.AppFlow.id;
import static com.nornedor.bhagavadgitagujrati.AppFlow.next;
import static com.nornedor.bhagavadgitagujrati.AppFlow.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChaptersTest {
    @Test
    public void eighteenLabelledChaptersOpenTheirShlokaList() throws Exception {
        LandingPage home = AppFlow.home();
        home.findViewById(R.id.read).performClick();
        MainActivity chapters = next(home, MainActivity.class);
        String[] titles = chapters.getResources().getStringArray(R.array.chaptertitles);
        String[] names = chapters.getResources().getStringArray(R.array.chapternames);
        assertEquals(18, names.length);
        for (int i = 0; i < 18; i++) {
            // Ids are looked up by name, ch1 to ch18, and each label is the chapter's title and
            // name from the two arrays joined by a newline.
            Button button = (Button) chapters.findViewById(id("ch" + (i + 1)));
            assertEquals(titles[i] + "\n" + names[i], button.getText().toString());
        }

        // Chapter 10 is index 9 in the names array; the intent carries the number, not the index,
        // and must open VerseList.
        Intent list = click(chapters, R.id.ch10);
        assertEquals(10, list.getIntExtra("ChapterNumber", 0));
        assertEquals(names[9], list.getStringExtra("ChapterName"));
        open(list, VerseList.class);

        assertEquals(Intent.ACTION_CHOOSER, click(chapters, R.id.sharebutton).getAction());
        open(click(chapters, R.id.morebutton), About.class);
    }
}
