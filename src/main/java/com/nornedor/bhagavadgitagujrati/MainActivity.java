/*
 * Shows the home screen of eighteen chapter buttons, each opening VerseList for its chapter, plus
 * share, menu and about buttons and a banner ad. onCreate wires the ad and image buttons, then
 * runs applyTheme, setupButtons and fitLayoutToScreen in that order. applyTheme sets textColor and
 * the background from the saved preference, and setupButtons reads textColor when it styles the
 * buttons. onResume repeats applyTheme and setupButtons, so a preference changed while this screen
 * was paused shows on return. Clicks from all buttons go to the single onClick, which branches on
 * the view id.
 */
package com.nornedor.bhagavadgitagujrati;

import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdView;
import app.base.MenuActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends MenuActivity implements OnClickListener{
	
	String[] chapterNames;
	String[] chapterTitles;
	/**
	 * Reused for every chapter click; each setupButtons call builds it again with the clear-top
	 * flag and the clearCache extra.
	 */
	Intent verseListIntent;
	/**
	 * Shared across clicks: each chapter case overwrites the same two keys, so only the latest
	 * chapter's values reach the intent.
	 */
	Bundle chapterExtras;
	Button[] buttons;
	/**
	 * Must not exceed the length of either chapter string array or the eighteen ids filled in
	 * setupButtons, or the loop indexes past them.
	 */
	int buttonCount = 18;
	ImageButton shareButton;
	ImageButton aboutButton;
	ImageButton menuButton;
	/**
	 * Hex color string set by applyTheme and parsed in setupButtons.
	 */
	String textColor;
	String themeMode;
	int[] buttonIds;
	Typeface titleTypeface;
	Typeface textTypeface;
	TextView titleView;
	LinearLayout rootLayout;
	SharedPreferences preferences;
	Resources resources;
	int[] buttonColors;
	private AdView adView;
					
	/**
	 * Loads chapter text and fonts, builds the VerseList intent and styles each chapter button;
	 * textColor must already be set by applyTheme.
	 */
	private void setupButtons(){	
		
		resources = this.getResources();
		chapterNames = resources.getStringArray(R.array.chapternames); 
		chapterTitles = resources.getStringArray(R.array.chaptertitles);
		
		textTypeface = Typeface.createFromAsset(this.getAssets(), "blkchcry.ttf");
		titleTypeface = Typeface.createFromAsset(this.getAssets(), "MANGAL.TTF");
		
		titleView = (TextView) findViewById (R.id.title);
		titleView.setTypeface(titleTypeface);

		buttons = new Button[buttonCount];

		verseListIntent = new Intent(this, VerseList.class);
		chapterExtras = new Bundle();
		verseListIntent.putExtra("clearCache", true);
		// With CLEAR_TOP, a VerseList already in the task is brought forward and the activities
		// above it are closed, instead of stacking another copy.
		verseListIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		buttonIds = new int[buttonCount];
		buttonColors = new int[buttonCount];
		
		// Index i holds chapter i+1's button, matching chapterTitles[i] and chapterNames[i].
		buttonIds[0] = R.id.ch1;	buttonIds[1] = R.id.ch2;	buttonIds[2] = R.id.ch3;
		buttonIds[3] = R.id.ch4;	buttonIds[4] = R.id.ch5;	buttonIds[5] = R.id.ch6;
		buttonIds[6] = R.id.ch7;	buttonIds[7] = R.id.ch8;	buttonIds[8] = R.id.ch9;
		buttonIds[9] = R.id.ch10;	buttonIds[10] = R.id.ch11;	buttonIds[11] = R.id.ch12;
		buttonIds[12] = R.id.ch13;	buttonIds[13] = R.id.ch14;	buttonIds[14] = R.id.ch15;
		buttonIds[15] = R.id.ch16;	buttonIds[16] = R.id.ch17;	buttonIds[17] = R.id.ch18;
		
		for(int i=0; i<buttonCount; i++){
			
			buttons[i] = (Button) findViewById(buttonIds[i]);
			// Puts the title on the first line and the name under it, two size steps smaller; for
			// example, i=0 shows chapterTitles[0] over chapterNames[0].
			buttons[i].setText(Html.fromHtml(chapterTitles[i] + "<br/>" + "<small><small>" +chapterNames[i]+"</small></small>"));
			
			buttons[i].setTypeface(textTypeface);
			buttons[i].setOnClickListener(this);
			
			buttons[i].setTextColor(Color.parseColor(textColor));
		}
	}
	/**
	 * Reads the saved theme choice, defaulting to Normal Mode, and sets the text color and
	 * background; rootLayout must be assigned before this runs. Night Mode gives white text on the
	 * night background, and the other two modes give black text.
	 */
	private void applyTheme(){
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext()); 
		themeMode = preferences.getString("nightmodetogglelist", "Normal Mode");

		//---- COLOR 1
		if (themeMode.equals("Normal Mode")){
			textColor = "#000000";
			rootLayout.setBackgroundResource(R.drawable.background);
		}
		// ----COLOR 2
		else if (themeMode.equals("Night Mode")){
			textColor = "#ffffff";
			rootLayout.setBackgroundResource(R.drawable.night_background);
		}
		// ----COLOR 3
		else if (themeMode.equals("No Background")){
			textColor = "#000000";
			// Resource id 0 removes any background drawable.
			rootLayout.setBackgroundResource(0);
		}

	}

	//----HEIGHT ADJUST----
	public void fitLayoutToScreen(){

		// Pins the root layout's height to the full display height in pixels, as reported by the
		// default display's metrics.
		int screenHeight;
		int statusBarHeight=0;

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;

		// getIdentifier returns 0 when the platform has no such dimen, so the guard leaves
		// statusBarHeight at 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0)
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);

		LinearLayout rootLayout = (LinearLayout)findViewById(R.id.root);
		// The params object is changed in place, then set back so the layout measures again with
		// the new height.
		LayoutParams layoutParams = rootLayout.getLayoutParams();
		layoutParams.height = screenHeight;
		rootLayout.setLayoutParams(layoutParams);
	}

	@Override	
	public void onClick(View v) {
		
		// Every chapter case follows one pattern: chapter n sends ChapterNumber n with
		// chapterNames[n-1]; for example, ch3 sends 3 and chapterNames[2].
		switch(v.getId()) {

		case R.id.ch1:
			chapterExtras.putInt("ChapterNumber", 1);
			chapterExtras.putString("ChapterName", chapterNames[0]);
			// putExtras copies the bundle's entries into the intent and replaces the previous
			// click's values under the same keys.
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;


		case R.id.ch2:
			chapterExtras.putInt("ChapterNumber", 2);
			chapterExtras.putString("ChapterName", chapterNames[1]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch3:
			chapterExtras.putInt("ChapterNumber", 3);
			chapterExtras.putString("ChapterName", chapterNames[2]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch4:
			chapterExtras.putInt("ChapterNumber", 4);
			chapterExtras.putString("ChapterName", chapterNames[3]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch5:
			chapterExtras.putInt("ChapterNumber", 5);
			chapterExtras.putString("ChapterName", chapterNames[4]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch6:
			chapterExtras.putInt("ChapterNumber", 6);
			chapterExtras.putString("ChapterName", chapterNames[5]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch7:
			chapterExtras.putInt("ChapterNumber", 7);
			chapterExtras.putString("ChapterName", chapterNames[6]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch8:
			chapterExtras.putInt("ChapterNumber", 8);
			chapterExtras.putString("ChapterName", chapterNames[7]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch9:
			chapterExtras.putInt("ChapterNumber", 9);
			chapterExtras.putString("ChapterName", chapterNames[8]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch10:
			chapterExtras.putInt("ChapterNumber", 10);
			chapterExtras.putString("ChapterName", chapterNames[9]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch11:
			chapterExtras.putInt("ChapterNumber", 11);
			chapterExtras.putString("ChapterName", chapterNames[10]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch12:
			chapterExtras.putInt("ChapterNumber", 12);
			chapterExtras.putString("ChapterName", chapterNames[11]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch13:
			chapterExtras.putInt("ChapterNumber", 13);
			chapterExtras.putString("ChapterName", chapterNames[12]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch14:
			chapterExtras.putInt("ChapterNumber", 14);
			chapterExtras.putString("ChapterName", chapterNames[13]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch15:
			chapterExtras.putInt("ChapterNumber", 15);
			chapterExtras.putString("ChapterName", chapterNames[14]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch16:
			chapterExtras.putInt("ChapterNumber", 16);
			chapterExtras.putString("ChapterName", chapterNames[15]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch17:
			chapterExtras.putInt("ChapterNumber", 17);
			chapterExtras.putString("ChapterName", chapterNames[16]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.ch18:
			chapterExtras.putInt("ChapterNumber", 18);
			chapterExtras.putString("ChapterName", chapterNames[17]);
			verseListIntent.putExtras(chapterExtras);
			startActivity(verseListIntent);
			break;

		case R.id.menubutton:
			// Rebuilds the options menu before opening it so it reflects the current state.
			invalidateOptionsMenu();
			openOptionsMenu();
			break;

		case R.id.sharebutton:
			// Plain-text share, offered through the system chooser titled Share via.
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Srimad Bhagavad Gita in Gujrati Free!!!");
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Srimad Bhagavad Gita in your phone with Gujrati Translation. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati");
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			break;

		case R.id.morebutton:
			// Implicit intent by action string; it resolves only if some activity declares this
			// action.
			Intent i = new Intent("com.nornedor.bhagavadgitagujrati.ABOUTAPP");
			startActivity(i);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// A smart banner sizes itself to the screen width. Loading starts once it is added to the
		// container.
		this.adView = new AdView(this);
		this.adView.setAdSize(AdSize.SMART_BANNER);
		this.adView.setAdUnitId("YOUR_AD_UNIT_ID");

		LinearLayout layout = (LinearLayout)findViewById(R.id.container);

		// Add the ad to the view hierarchy.
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		// Start loading the ad.
		this.adView.loadAd(adRequest);

		shareButton = (ImageButton) findViewById(R.id.sharebutton);
		menuButton = (ImageButton) findViewById(R.id.menubutton);
		aboutButton = (ImageButton) findViewById(R.id.morebutton);

		shareButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		
		// Assigned before applyTheme, which sets its background.
		rootLayout = (LinearLayout) findViewById(R.id.root);

		// The order matters here, because setupButtons parses textColor, which applyTheme sets.
		applyTheme();	
		setupButtons();
		fitLayoutToScreen();	
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (this.adView != null) {
			// Releases the ad before the activity's own teardown.
			this.adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Pause the AdView.
		if (this.adView != null) {
			// The ad is paused before super.onPause and resumed after super.onResume, so it runs
			// only while the activity is in the foreground.
			this.adView.pause();
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Resume the AdView.
		if (this.adView != null) {
			this.adView.resume();
		}
		
		// Reapplies the saved theme and restyles the buttons to pick up any setting changed while
		// paused; fitLayoutToScreen is not repeated.
		applyTheme();
		setupButtons();

	}

	}
