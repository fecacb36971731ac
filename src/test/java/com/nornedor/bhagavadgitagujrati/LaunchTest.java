/*
 * Checks what Splash's first run writes and that a later run leaves the last-read files as they
 * are.
 */
package com.nornedor.bhagavadgitagujrati;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Files holding the last-read chapter and shloka, each of which a first run sets to 0.
     */
    private static final String[] FILES = {"chapternumber", "chaptertitle", "shlokanum", "shlokaname"};

    @Test
    public void firstRunWritesLastReadFilesAndTableThenOpensHome() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Joining without an interrupt lets the delay run out on its own before the started intent
        // is read.
        splash.splashThread.join();

        for (String name : FILES) {
            assertEquals("0", new String(Files.readAllBytes(splash.getFileStreamPath(name).toPath())));
        }
        SQLiteDatabase db = splash.openOrCreateDatabase("BGEBookmarks", Context.MODE_PRIVATE, null);
        // The query names all four columns, so it fails if the table lacks any of them, and zero
        // rows means nothing is bookmarked yet.
        assertEquals(0, db.rawQuery("SELECT chapnum, chaptitle, shlokanum, shlokaname FROM bookmarks", null).getCount());
        assertEquals(LandingPage.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunKeepsTheLastReadFiles() throws Exception {
        Splash first = AppFlow.splash();
        // Writing 7 between two runs proves that the second run does not reset the file to 0.
        try (FileOutputStream out = first.openFileOutput("chapternumber", Context.MODE_PRIVATE)) {
            out.write("7".getBytes());
        }
        Splash again = AppFlow.splash();
        assertEquals("7", new String(Files.readAllBytes(again.getFileStreamPath("chapternumber").toPath())));
    }
}
