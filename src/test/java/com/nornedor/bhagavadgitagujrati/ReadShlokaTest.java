/*
 * Drives the reading screen: its texts for a shloka, stepping with the next and previous buttons
 * within a chapter's bounds, and the toggle that hides the details.
 */
package com.nornedor.bhagavadgitagujrati;

import static com.nornedor.bhagavadgitagujrati.AppFlow.click;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadShlokaTest {
    @Test
    public void showsTheShlokaStepsThroughTheChapterAndTogglesDetails() throws Exception {
        ReadShloka read = AppFlow.shloka(AppFlow.home(), 4, 1);
        // Chapter 4 is index 3 in the names array.
        String name = read.getResources().getStringArray(R.array.chapternames)[3];
        assertEquals("શ્લોક 1", text(read, R.id.titletext));
        assertEquals("અધ્યાય 4: " + name, text(read, R.id.path));
        assertEquals("અધ્યાય 4, શ્લોક 1 નો પાઠ", text(read, R.id.shlokatext));
        assertEquals("અધ્યાય 4, શ્લોક 1 નો અર્થ", text(read, R.id.meaningtext));
        assertEquals("અધ્યાય 4, શ્લોક 1 નું તાત્પર્ય", text(read, R.id.purporttext));
        assertEquals(View.VISIBLE, read.findViewById(R.id.purporttext).getVisibility());
        // On shloka 1 the previous button is invisible.
        assertEquals(View.INVISIBLE, read.findViewById(R.id.haddo_naviBarBtn).getVisibility());

        // Two steps from shloka 1 reach shloka 3, the last in chapter 4, so next hides itself;
        // that shloka has no purport, so its text and heading are gone.
        click(read, R.id.agala_naviBarBtn);
        click(read, R.id.agala_naviBarBtn);
        assertEquals("અધ્યાય 4, શ્લોક 3 નો પાઠ", text(read, R.id.shlokatext));
        assertEquals(View.GONE, read.findViewById(R.id.purporttext).getVisibility());
        assertEquals(View.GONE, read.findViewById(R.id.purportheading).getVisibility());
        assertEquals(View.INVISIBLE, read.findViewById(R.id.agala_naviBarBtn).getVisibility());

        // One step back from the last shloka shows both buttons again.
        click(read, R.id.haddo_naviBarBtn);
        assertEquals("શ્લોક 2", text(read, R.id.titletext));
        assertEquals(View.VISIBLE, read.findViewById(R.id.agala_naviBarBtn).getVisibility());
        assertEquals(View.VISIBLE, read.findViewById(R.id.haddo_naviBarBtn).getVisibility());

        // The toggle hides the details and moves the chapter.shloka number, here 4.2, into the
        // header; a second press restores both.
        click(read, R.id.toggle_naviBarBtn);
        assertEquals(View.GONE, read.findViewById(R.id.details).getVisibility());
        assertEquals("શ્લોક 4.2", text(read, R.id.shlokaheader));
        click(read, R.id.toggle_naviBarBtn);
        assertEquals(View.VISIBLE, read.findViewById(R.id.details).getVisibility());
        assertEquals("શ્લોક", text(read, R.id.shlokaheader));
    }

    @Test
    public void navigationStopsAtTheFirstAndLastShloka() throws Exception {
        ReadShloka read = AppFlow.shloka(AppFlow.home(), 18, 3);
        assertEquals(View.INVISIBLE, read.findViewById(R.id.agala_naviBarBtn).getVisibility());
        // Chapter 18 opened at shloka 3 is already at its last, so next is hidden and clicking it
        // leaves the shloka unchanged.
        click(read, R.id.agala_naviBarBtn);
        assertEquals("શ્લોક 3", text(read, R.id.titletext));
        click(read, R.id.haddo_naviBarBtn);
        assertEquals("શ્લોક 2", text(read, R.id.titletext));
        click(read, R.id.haddo_naviBarBtn);
        // The second back click reaches shloka 1 and the third leaves it there, so previous stops
        // at the first.
        click(read, R.id.haddo_naviBarBtn);
        assertEquals("શ્લોક 1", text(read, R.id.titletext));
        assertEquals(View.INVISIBLE, read.findViewById(R.id.haddo_naviBarBtn).getVisibility());
    }

    /**
     * Shared with BookmarksTest, which reads shloka text through it.
     */
    static String text(ReadShloka read, int id) {
        return ((TextView) read.findViewById(id)).getText().toString();
    }
}
