/*
 * Shows the user's bookmarked shlokas as a scrollable list of buttons, plus a continue button for
 * the last saved bookmark. onCreate applies the theme from shared preferences, reads the saved
 * bookmark from four private files, wires the buttons and banner ad, then opens the SQLite
 * database and fills the list. onResume reapplies the theme and rebuilds the list, so changes made
 * on other screens appear. Rows are kept in four parallel arrays indexed by position, and each
 * list button's view id is that index. Every launch of ReadShloka reuses one Intent and one
 * Bundle, overwriting the chapter and shloka extras each time.
 */
package com.nornedor.bhagavadgitagujrati;

import app.base.MenuActivity;

import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils.TruncateAt;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class JumpToBookmark  extends MenuActivity implements OnClickListener {

    // Database for Bookmarked shlokas
    SQLiteDatabase database;

    /**
     * Scroll container for the list; it is reset to the top while the list is rebuilt.
     */
    ScrollView scrollView;

    // Current Bookmarked Chapter number
    String ChapterNumber;
    // File for saving current bookmarked Chapter number
    String filename1 = "chapternumber";

    // Current Bookmarked Chapter name
    String ChapterName;
    // File for saving current bookmarked Chapter name
    String filename2 = "chaptertitle";

    // Current Bookmarked Shloka number
    String ShlokaNumber;
    // File for saving current bookmarked Shloka number
    String filename3 = "shlokanum";

    // Current Bookmarked Shloka name
    String ShlokaName;
    // File for saving current bookmarked Shloka name
    String filename4 = "shlokaname";

    // Streams for reading bookmarked shloka data from files
    FileInputStream fis1 = null;
    FileInputStream fis2 = null;
    FileInputStream fis3 = null;
    FileInputStream fis4 = null;

    // String Buffer used for reading data from file in String format
    StringBuffer buffer;

    // There are total 4 files for 4 attribute, so there are 4 buffers for
    // storing each attribute separately
    byte[] buffer1;
    byte[] buffer2;
    byte[] buffer3;
    byte[] buffer4;

    // Intent used for starting ReadShloka activity
    Intent readIntent1;

    // Bundle instance for passing data to ReadShloka
    Bundle b;
    // Linear Layout to store List of chapters-shlokas with bookmark
    LinearLayout chapterListLayout;

    // Variable to keep track of total number of shlokas bookmarked
    int totalBookmarked;
    // Array of ChapterNumbers of bookmarked shlokas
    int[] ChapterNumbers;
    // Array of Shlokanumbers of bookmarked shlokas
    int[] ShlokaNumbers;
    // Array of ChapterNames of bookmarked shlokas
    String[] ChapterNames;
    // Array of Shloka name of bookmarked shlokas
    String[] ShlokaNames;
    // Variable used as loop counter
    int k;
    // Text views showing the last saved bookmark or the empty-list message
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    /**
     * font styles the list buttons, the continue button and most labels; fontMangal is applied
     * only to tv1.
     */
    Typeface font;
    Typeface fontMangal;
    SharedPreferences prefs;
    String black = "#000000";
    String white = "#ffffff";
    String Day;
    /**
     * Hex text color chosen from the theme; it keeps its previous value when the stored theme
     * matches none of the three names.
     */
    String tcolor;
    LinearLayout mainLayout;
    Button Continue;
    private AdView adView;
    ImageButton share;
    ImageButton menu;
    ImageButton about;

    /**
     * Appends one button per bookmark for indices 0 to totalBookmarked - 1, so the four arrays
     * must already be filled and the layout cleared, as loadDB does before calling this.
     */
    private void popChapterList() {
        {
            for (k = 0; k < totalBookmarked; k++) {
                Button button = new Button(this);

                // The label is a fixed prefix, then the chapter number, a dash and the shloka
                // name; for chapter 2 and name X the text ends in '2-X'.
                button.setText(" \u0a85\u0aa7\u0acd\u0aaf\u0abe\u0aaf "
                        + ChapterNumbers[k] + "-" + ShlokaNames[k]);

                button.setBackgroundResource(R.drawable.buttonstyle);
                button.setTextAppearance(this, R.style.Button);
                button.setGravity(Gravity.CENTER_VERTICAL);
                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bullet, 0,
                        0, 0);
                // The id is the array index, which the click handler reads back to pick this row's
                // data.
                button.setId(k);
                button.setTypeface(font);
                button.setSingleLine(true);
                button.setEllipsize(TruncateAt.END);

                button.setOnClickListener(new OnClickListener() {
                  public void onClick(View v) {

                    // Index of the clicked row, e.g. 0 for the first bookmark in sorted order.
                    int id = v.getId();
                    b.putInt("ChapterNumber", ChapterNumbers[id]);
                    b.putString("ChapterName", ChapterNames[id]);
                    b.putInt("ShlokaNumber", ShlokaNumbers[id]);
                    b.putString("ShlokaName", ShlokaNames[id]);
                    // k is the loop field, so this reads its value at click time, which equals
                    // totalBookmarked once the loop has ended, e.g. 3 with three bookmarks.
                    b.putInt("counter", k);

                    // putExtras copies b's entries into the reused readIntent1, replacing the
                    // values from any earlier click.
                    readIntent1.putExtras(b);
                    startActivity(readIntent1);
                  }
                });

                LayoutParams lp = new LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
                // Margins and padding are in raw pixels, not density-independent units.
                lp.setMargins(0, 2, 0, 0);

                button.setPadding(10, 8, 5, 8);
                button.setLayoutParams(lp);

                button.setTextColor(Color.parseColor(tcolor));

                chapterListLayout.addView(button);
                // Keeps the view at the top as buttons are added.
                scrollView.scrollTo(0, 0);

            }

        }
    }

    /**
     * Opens or creates the private bookmark database; it must run before loadDB and stays open
     * until onDestroy closes it.
     */
    private void openDB() {
        database = openOrCreateDatabase("BGEBookmarks", MODE_PRIVATE, null);

    }

    /**
     * Reads each of the four private files whole into a trimmed string field: chapter number,
     * chapter name, shloka number and shloka name. The four opens share one try, so a missing file
     * skips the opens after it; the exception is only printed and those streams stay null.
     */
    private void openBookmarkedFiles() {
        try {
            fis1 = openFileInput(filename1);
            fis2 = openFileInput(filename2);
            fis3 = openFileInput(filename3);
            fis4 = openFileInput(filename4);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // read the chapter number file

        buffer = new StringBuffer("");
        buffer1 = new byte[1024];
        try {
            // Reads in 1024-byte chunks into a zero-filled array; trim() below also strips the NUL
            // characters from the unused tail, so a file holding '3' yields '3'.
            while (fis1.read(buffer1) != -1) {
                buffer.append(new String(buffer1));
            }
            fis1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The value '0' marks that no bookmark is saved: it hides the continue controls, and the
        // continue click then shows a toast.
        ChapterNumber = buffer.toString().trim();

        // read the chapter name file

        buffer = new StringBuffer("");
        buffer2 = new byte[1024];
        try {
            while (fis2.read(buffer2) != -1) {
                buffer.append(new String(buffer2));
            }
            fis2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ChapterName = buffer.toString().trim();

        // read the shloka number file

        buffer = new StringBuffer("");
        buffer3 = new byte[1024];
        try {
            while (fis3.read(buffer3) != -1) {
                buffer.append(new String(buffer3));
            }
            fis3.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ShlokaNumber = buffer.toString().trim();

        // read the shloka name file

        buffer = new StringBuffer("");
        buffer4 = new byte[1024];
        try {
            while (fis4.read(buffer4) != -1) {
                buffer.append(new String(buffer4));
            }
            fis4.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ShlokaName = buffer.toString().trim();

    }

    /**
     * Rebuilds the list from the bookmarks table. CAST as decimal sorts numerically, so chapter 10
     * follows chapter 2 rather than preceding it as text order would. SELECT * relies on column
     * order: 0 chapter number, 1 chapter name, 2 shloka number, 3 shloka name.
     */
    private void loadDB() {

        Cursor cursor = database.rawQuery(
                "SELECT * FROM bookmarks ORDER BY CAST(chapnum as decimal) ASC, CAST(shlokanum as decimal) ASC", null);

        // The row count sizes the four arrays before iteration.
        totalBookmarked = cursor.getCount();

        // Clears old buttons first, because onResume calls this again and would otherwise add
        // duplicates or keep removed bookmarks.
        chapterListLayout.removeAllViews();

        // With no rows, hides the continue controls and reuses tv3 and tv4 for an instructions
        // message in the theme color.
        if (totalBookmarked == 0) {
            tv1.setVisibility(View.GONE);
            Continue.setVisibility(View.GONE);
            tv3
                    .setText("You have not bookmarked yet.");
            tv4.setText("Please bookmark by pressing star icon on the Shloka Page.");
            tv3.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            tv3.setTextColor(Color.parseColor(tcolor));
            tv4.setTextColor(Color.parseColor(tcolor));

        } else {
            // With rows, the continue controls show only when a bookmark is saved in the files.
            tv1.setVisibility(ChapterNumber.equals("0") ? View.GONE : View.VISIBLE);
            Continue.setVisibility(ChapterNumber.equals("0") ? View.GONE : View.VISIBLE);
            tv4.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);

            StringBuffer sb = new StringBuffer();

            ChapterNames = new String[totalBookmarked];
            ShlokaNames = new String[totalBookmarked];

            ChapterNumbers = new int[totalBookmarked];
            ShlokaNumbers = new int[totalBookmarked];

            int i = 0;

            // moveToNext starts before the first row, so the loop visits every row once in sorted
            // order.
            while (cursor.moveToNext()) {

                // Integer.parseInt throws NumberFormatException if a stored number is not an
                // integer string.
                ChapterNumbers[i] = Integer.parseInt(cursor.getString(0));
                ChapterNames[i] = cursor.getString(1);

                ShlokaNumbers[i] = Integer.parseInt(cursor.getString(2));
                ShlokaNames[i] = cursor.getString(3);

                sb.append("Chapter Num: " + cursor.getString(0) + "\n");
                sb.append("Chapter Name: " + cursor.getString(1) + "\n");
                sb.append("Shloka Num: " + cursor.getString(2) + "\n");
                sb.append("Shloka Name: " + cursor.getString(3) + "\n\n");

                i++;

            }

            popChapterList();

        }
        // Closed on both branches, after the rows are copied into the arrays.
        cursor.close();
    }

    /**
     * Sets MainLayout's height to the full display height in pixels, e.g. 1920 on a 1080x1920
     * display, so the layout fills the screen.
     */
    public void fitLayoutToScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.MainLayout);
        ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
        layoutParams.height = height;
        mainLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by the id of the clicked view: continue, share, menu or about.
        switch (v.getId()) {
            case R.id.readshloka:
                // '0' in the chapter file means nothing was saved, so only a toast is shown.
                if(ChapterNumber.equals("0")){
                    Toast.makeText(JumpToBookmark.this, "Bookmark not found. \nPlease save bookmark by pressing star icon on the Shloka Page.", Toast.LENGTH_SHORT).show();
                } else {
                    // Numbers read from the files are parsed here; non-numeric content throws
                    // NumberFormatException.
                    b.putInt("ChapterNumber", Integer.parseInt(ChapterNumber));
                    b.putString("ChapterName", ChapterName);
                    b.putInt("ShlokaNumber", Integer.parseInt(ShlokaNumber));
                    b.putString("ShlokaName", ShlokaName);
                    readIntent1.putExtras(b);
                    startActivity(readIntent1);
                }
                break;
            case R.id.shareButton:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Download Srimad Bhagavad Gita in Gujrati Free!!!");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Srimad Bhagavad Gita in your phone with Gujrati Translation. Download Now Free!!!"
                                + " https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati");
                // Wraps the send intent in a chooser so the user picks the sharing app each time.
                shareIntent = Intent.createChooser(shareIntent, "Share via");
                startActivity(shareIntent);
                break;
            case R.id.menubutton:
                // Rebuilds the options menu inherited from MenuActivity, then opens it from this
                // image button.
                invalidateOptionsMenu();
                openOptionsMenu();
                break;
            case R.id.about:
                // Opens the about screen through its action string, not by class.
                Intent about = new Intent(
                        "com.nornedor.bhagavadgitagujrati.ABOUTAPP");
                startActivity(about);
            break;

        }

    }

    /**
     * Order matters: tcolor must be set before loadDB parses it, openBookmarkedFiles must run
     * before ChapterNumber is checked, and b, readIntent1, chapterListLayout and scrollView must
     * exist before loadDB creates buttons that use them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump_to_bookmark);

        Continue = (Button) findViewById(R.id.readshloka);
        tv1 = (TextView) findViewById(R.id.descr3);
        tv2 = (TextView) findViewById(R.id.tv_przchapname);
        tv3 = (TextView) findViewById(R.id.tv_przshloname);
        tv4 = (TextView) findViewById(R.id.descr2);

        font = Typeface.createFromAsset(getAssets(), "blkchcry.ttf");
        fontMangal = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
        tv1.setTypeface(fontMangal);
        tv2.setTypeface(font);
        tv3.setTypeface(font);
        tv4.setTypeface(font);
        Continue.setTypeface(font);
        mainLayout = (LinearLayout) findViewById(R.id.MainLayout);

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        Day = prefs.getString("nightmodetogglelist", "Normal Mode");

        // An unknown theme value leaves the layout's own background in place.
        if (Day.equals("Normal Mode")) {
            mainLayout.setBackgroundResource(R.drawable.bg1);
            tcolor = black;
        } else if (Day.equals("Night Mode")) {
            mainLayout.setBackgroundResource(R.drawable.bgnew5);
            tcolor = white;
        } else if (Day.equals("No Background")) {
            mainLayout.setBackgroundResource(0); // Remove the background
            tcolor = black;
        }

        openBookmarkedFiles();

        // Shows the saved bookmark: tv1 gets the chapter name, tv3 the shloka name and tv4
        // 'Chapter N'.
        if (!ChapterNumber.equals("0")) {
            tv1.setVisibility(View.VISIBLE);
            Continue.setVisibility(View.VISIBLE);
            tv3.setText(ShlokaName);
            tv1.setText(ChapterName);
            tv4.setText("Chapter " + ChapterNumber);

        }

        Continue.setOnClickListener(this);

        // Create an ad.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // on below line we are adding our ad view
        // to our linear layout.
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.adView);
        adContainer.addView(adView);

        // on below line we are creating a new ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        // on below line we are loading our
        // ad with the ad request.
        adView.loadAd(adRequest);

        share = (ImageButton) findViewById(R.id.shareButton);
        menu = (ImageButton) findViewById(R.id.menubutton);
        about = (ImageButton) findViewById(R.id.about);
        share.setOnClickListener(this);
        menu.setOnClickListener(this);
        about.setOnClickListener(this);

        // One intent and one bundle are shared by every launch of ReadShloka from this screen.
        readIntent1 = new Intent(JumpToBookmark.this, ReadShloka.class);
        b = new Bundle();

        chapterListLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
        scrollView = (ScrollView) findViewById(R.id.scrollView2);

        openDB();
        loadDB();
        fitLayoutToScreen();

    }

    // Called when you are finished with the activity
    public void onDestroy() {
        // Releases the ad view, then closes the database opened in onCreate.
        if (adView != null) {
            adView.destroy();
        }
        database.close();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the ad while the screen is hidden; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Reapplies the theme, which a preferences screen may have changed, and rebuilds the list
        // so bookmarks added or removed elsewhere appear; on first start this repeats the loading
        // already done in onCreate.
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        Day = prefs.getString("nightmodetogglelist", "Normal Mode");

        if (Day.equals("Normal Mode")) {
            mainLayout.setBackgroundResource(R.drawable.bg1);
            tcolor = black;
        } else if (Day.equals("Night Mode")) {
            mainLayout.setBackgroundResource(R.drawable.bgnew5);
            tcolor = white;
        } else if (Day.equals("No Background")) {
            mainLayout.setBackgroundResource(0); // Remove the background
            tcolor = black;
        }

        loadDB();
    }

    /**
     * Only defers to the base class.
     */
    @Override
    protected void onStart() {

        super.onStart();

    }

    /**
     * Only defers to the base class.
     */
    @Override
    protected void onStop() {

        super.onStop();

    }

}
