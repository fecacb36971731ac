/*
 * Runs the main menu: ten image buttons, found by ids stored in an array, all send clicks to one
 * handler that maps the view id to an Intent and starts it. onCreate loads a banner ad, applies
 * the theme from shared preferences, wires the buttons and stretches the main layout to the
 * display height; onResume reapplies the theme. Rate-us tries the store app URI and then the web
 * URL, and exit finishes the activity; both return before the shared startActivity call.
 */
package com.nornedor.bhagavadgitagujrati;

import app.base.MenuActivity;

import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/*
 * Initial menu of the application.
 */
public class LandingPage extends MenuActivity implements View.OnClickListener {
    /*
     * Buttons of the main menu.
     */
    ImageButton buttonPtr[];

    /*
     * IDs of the buttons of the main menu.
     */
    int buttonId[];

    /*
     * Second per-button array, allocated alongside the IDs.
     */
    int buttonColors[];

    /*
     * Title of the buttons of the main menu.
     */
    String titles[];

    /*
     * Description of the buttons of the main menu.
     */
    String desc[];

    /*
     * Application font.
     */
    Typeface font;

    /*
     * Count of the buttons on the main menu.
     */
    int buttonCount;

    /*
     * Intent for the Read button.
     */
    Intent readIntent;

    SharedPreferences prefs;
    /**
     * Hex color chosen by applyNightMode for the current theme.
     */
    String tcolor;
    String Day;
    LinearLayout MainLayout;
    Resources res;
    private static final String blue = "#3c80c1";
    private static final String white = "#ffffff";
    /**
     * Theme names compared against the stored preference; Normal is also the default when none is
     * stored.
     */
    private static final String Normal = "Normal Mode";
    private static final String Night = "Night Mode";
    private static final String tnone = "No Background";
    Bundle b;
    /**
     * Banner ad view, created in onCreate and paused, resumed and destroyed along with the
     * activity.
     */
    private AdView adView;

    /**
     * <p>
     * Try to start the activity specified by {@link Intent}. Return true if
     * activity can be started successfully or false otherwise.
     * </p>
     *
     * @param intent Intent of activity to start.
     * @return True of activity can be started successfully.
     */
    private boolean tryStartActivity(Intent intent)
    {
        // ActivityNotFoundException means no installed app handles the intent; returning false
        // lets the caller try the fallback URL.
        try
        {
            startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException ex)
        {
            return false;
        }
    }

    /**
     * Loads the menu strings and font, prepares the read intent and wires all buttons. buttonCount
     * must equal the number of ids assigned below, and each id must exist in
     * activity_landing_page, or findViewById returns null and setOnClickListener throws.
     */
    private void setupMenuButtons() {
        res = getResources();
        titles = res.getStringArray(R.array.menutitles);
        desc = res.getStringArray(R.array.menudescription);
        font = Typeface.createFromAsset(getAssets(), "blkchcry.ttf");

        TextView tv = (TextView) findViewById(R.id.textTitle);
        tv.setTypeface(font);

        buttonCount = 10;

        buttonPtr = new ImageButton[buttonCount];

        readIntent = new Intent(LandingPage.this, MainActivity.class);
        b = new Bundle();
        // Passes the clearCache flag to MainActivity on every launch from the read button.
        readIntent.putExtra("clearCache", true);
        /*
         * Reuse a running instance, closing the activities above it.
         */
        readIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        buttonId = new int[buttonCount];

        buttonColors = new int[buttonCount];

        buttonId[0] = R.id.read;
        buttonId[1] = R.id.recordButton;
        buttonId[2] = R.id.removebookmarkbutton;
        buttonId[3] = R.id.search;
        // Raw integer id; the matching case in onClick uses the same literal, so both must change
        // together.
        buttonId[4] = 2131165248;
        buttonId[5] = R.id.descr;
        buttonId[6] = R.id.colours;
        buttonId[7] = R.id.share;
        buttonId[8] = R.id.rateus;
        buttonId[9] = R.id.ImageButton01;

        // Every button routes its clicks to onClick on this activity.
        for (int i = 0; i < buttonCount; i++) {
            buttonPtr[i] = (ImageButton) findViewById(buttonId[i]);
            buttonPtr[i].setOnClickListener(this);
            buttonPtr[i].setPadding(5, 10, 5, 10);
        }
    }

    /**
     * Reads the theme preference and sets the background and tcolor; MainLayout must already be
     * assigned. A value matching none of the three names leaves both unchanged.
     */
    private void applyNightMode() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        Day = prefs.getString("nightmodetogglelist", Normal);

        if (Day.equals(Normal)) {
            MainLayout.setBackgroundResource(R.drawable.bg1);
            tcolor = blue;
        } else if (Day.equals(Night)) {
            MainLayout.setBackgroundResource(R.drawable.bgnew5);
            tcolor = white;
        } else if (Day.equals(tnone)) {
            MainLayout.setBackgroundResource(0); // Remove the background
            tcolor = blue;
        }
    }

    /**
     * Sets MainLayout's height to the display height in pixels so the menu fills the screen.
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
        Intent i;
        // Starts with the store app's URI; the rate-us branch swaps in the web URL if that fails.
        String URL = "market://details?id=com.nornedor.bhagavadgitagujrati";

        switch (v.getId()) {
            case R.id.read:
                // Reuses the single intent built in setupMenuButtons, its flag and extra included.
                i = readIntent;
                break;
            case R.id.recordButton:
                i = new Intent(this, JumpToBookmark.class);
                break;
            case R.id.removebookmarkbutton:
                i = new Intent(this, RemoveBookmark.class);
                break;
            case R.id.search:
                i = new Intent("com.nornedor.bhagavadgitagujrati.Search");
                break;
            // Matches the raw id stored in buttonId[4].
            case 2131165248:
                i = new Intent("com.nornedor.bhagavadgitagujrati.ABOUTAPP");
                break;
            case R.id.descr:
                i = new Intent("com.nornedor.bhagavadgitagujrati.PREFS");
                break;
            case R.id.colours:
                i = new Intent("com.nornedor.bhagavadgitagujrati.PREFSCOLOUR");
                break;
            case R.id.rateus:
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(URL));

                if (!tryStartActivity(marketIntent))
                {
                    /*
                     * Use 'https://play.google.com', if 'market://' is not
                     * supported on the device.
                     */
                    URL = "https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati";
                    marketIntent.setData(Uri.parse(URL));
                    if (!tryStartActivity(marketIntent))
                    {
                        /*
                         * Show toast if activity can not be started.
                         */
                        Toast
                                .makeText(
                                        LandingPage.this,
                                        "Could not open Android market, please install the market app.",
                                        Toast.LENGTH_SHORT).show();
                    }
                }
                // Returns so the shared startActivity below is not reached.
                return;
            case R.id.share:
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Download Srimad Bhagavad Gita in Gujrati Free!!!");
                i.putExtra(Intent.EXTRA_TEXT, "Srimad Bhagavad Gita in your phone with Gujrati Translation. Download Now Free!!!" +
                        " https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati");

                // The chooser lets the user pick the sharing app each time.
                i = Intent.createChooser(i, "Share via");

                break;
            case R.id.ImageButton01:
                // Closes this activity; nothing else is started.
                finish();
                return;
            default:
                return;
        }

        startActivity(i);
    }

    /**
     * setContentView must precede every findViewById, and MainLayout must be found before
     * applyNightMode uses it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);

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

        MainLayout = (LinearLayout) findViewById(R.id.MainLayout);
        applyNightMode();
        setupMenuButtons();
        fitLayoutToScreen();
    }

    // Called when you are finished with the activity
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        // Reapplies the theme in case it changed on a preferences screen while this activity was
        // paused.
        applyNightMode();
    }
}
