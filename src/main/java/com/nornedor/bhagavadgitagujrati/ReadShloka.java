/*
 * Shows one shloka of a chapter at a time. The chapter's names, texts, meanings and purports come
 * from a nested string-array resource chosen by the chapter number in the launching intent.
 * onCreate finds the views, starts a banner and an interstitial ad load, renders the starting
 * shloka, then applies font and theme preferences; onResume applies them again. Previous and next
 * clicks move the 1-based shlokaNumber, redraw through showShloka and count toward an
 * interstitial. Bookmark stores a row in a private SQLite database and writes four small files for
 * the last bookmark; share builds a text block and passes it to ShareShlokaVia.
 */
package com.nornedor.bhagavadgitagujrati;

import app.base.MenuActivity;

import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdView;
import ads.LoadAdError;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;

public class ReadShloka extends MenuActivity implements View.OnClickListener{

	ImageButton previousButton;
	ImageButton nextButton;
	ImageButton optionsButton;
	ImageButton bookmarkButton;
	ImageButton shareButton;
	ImageButton toggleButton;
	
	TextView titleView;
	TextView shlokaView;
	TextView meaningView;
	TextView meaningHeading;
	TextView purportHeading;
	TextView purportView;
	TextView chapterView;
	TextView shlokaHeader;
	LinearLayout contentLayout, detailsLayout, backgroundLayout;
	
	Typeface titleTypeface, textTypeface;
	
	Bundle extras;
	int chapterNumber;
	int totalShlokas;
	String chapterName;
	
	/**
	 * Each previous or next click adds one to adCounter; when it reaches adInterval the
	 * interstitial is tried and the counter goes back to 0, so with 5 the fifth, tenth and later
	 * clicks try to show one.
	 */
	int adInterval = 5;				//total number of clicks before interstitial ad is shown
	int adCounter = 0;
	
	private InterstitialAd interstitialAd;
	
	private AdView adView;
	
	AdRequest adRequest;
	
	/**
	 * Starts an asynchronous load with the shared adRequest, so adRequest must be built before
	 * this runs. The callback stores the ad or sets the field to null on failure, so
	 * showInterstitialAd sees either a loaded ad or null. onCreate and every onResume call this,
	 * so a fresh ad is requested each time the screen comes back.
	 */
	private void loadInterstitialAd() {
		// Load an ad.
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
				adRequest, new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {

						interstitialAd = ad;

					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						interstitialAd = null;
					}
				});


	}

	
	/**
	 * If no load has finished, or the last one failed, the click only logs; the caller still
	 * resets its counter either way.
	 */
	public void showInterstitialAd(){
		// Show the ad if it has loaded; otherwise just log it.
	    if (interstitialAd != null) {
	        interstitialAd.show(this);
	    } else {
	    	Log.d("TAG", "The interstitial ad wasn't ready yet.");
	    }
	}
	
	/**
	 * Parallel arrays with one entry per shloka of the current chapter, all read at index
	 * shlokaNumber - 1.
	 */
	String[] shlokaNames, shlokaTexts, meanings, purports;
	
	/**
	 * arrayIds maps chapter number minus one to that chapter's top-level typed array; arraySize 18
	 * matches the 18 entries filled in onCreate.
	 */
	int[] arrayIds;
	int shlokaArrayId;
	int arraySize = 18;
	
	/**
	 * shlokaNumber is the 1-based position on screen; shlokaCount is the length of shlokaNames and
	 * is the upper bound for forward moves.
	 */
	int shlokaNumber, shlokaCount;
	String shlokaName;
	
	SharedPreferences preferences;
	String nightMode, shareText,fontColor;
	
	float fontSize;
	
	/**
	 * viewMode 0 shows the details layout with a plain header; 1 hides it and puts the
	 * chapter.shloka number in the header. showShloka reads this field, so the header stays right
	 * after navigation.
	 */
	int viewMode = 0;
	String shlokaNumberText;
	
	SQLiteDatabase database;
	/**
	 * These keys are also the file names the bookmark action writes for the last bookmark.
	 */
	String chapterNumberKey = "chapternumber";
	String chapterTitleKey = "chaptertitle";
	String shlokaNumberKey = "shlokanum";
	String shlokaNameKey = "shlokaname";

	/**
	 * Sets the title background layout's height to the display height in pixels, read from the
	 * default display metrics. It runs last in onCreate, after that view is found.
	 */
	public void adjustLayoutHeight(){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resId > 0) {
		    getResources().getDimensionPixelSize(resId);
		}
		LinearLayout titleBar = (LinearLayout)findViewById(R.id.title_background);
		ViewGroup.LayoutParams params = titleBar.getLayoutParams();
		params.height = height;
		titleBar.setLayoutParams(params);
		
	}
	
	/**
	 * Opens the private BGEBookmarks database, creating the file if absent. This method does not
	 * create the bookmarks table, so that table must exist before the bookmark button is used.
	 * onDestroy closes the database.
	 */
	private void openDatabase(){
		database = openOrCreateDatabase("BGEBookmarks", MODE_PRIVATE, null);
	}

	/**
	 * Flips between two modes. Going from 0 to 1 hides details and gives the content a weight of
	 * 80; going back shows details and sets the weight to 62. A height of 0 with a weight lets the
	 * parent LinearLayout share out the space by weight.
	 */
	private void toggleView(){
		if(viewMode == 0){
			detailsLayout.setVisibility(View.GONE);
			contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,80));
			toggleButton.setImageResource(R.drawable.hide);
			// For example, chapter 2 with shlokaNumberText "4" gives the header "શ્લોક 2.4". The
			// value comes from the last showShloka call.
			String shlokaHeaderString="શ્લોક "+chapterNumber+"."+shlokaNumberText;
			shlokaHeader.setText(shlokaHeaderString);
			viewMode = 1;
		}
		else{
			detailsLayout.setVisibility(View.VISIBLE);
			contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,62));
			toggleButton.setImageResource(R.drawable.show);
			shlokaHeader.setText("શ્લોક");
			viewMode = 0;
		}
	}
	
	/**
	 * Reads the font color and mode preferences. Each of the three known mode strings sets the
	 * title, header and text colors and the background. Any other stored value leaves the current
	 * colors as they are. Color.parseColor throws IllegalArgumentException on a malformed color.
	 * backgroundLayout must be assigned first.
	 */
	private void applyTheme(){
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		fontColor = preferences.getString("shlokafontcolorlist", "#000000");
		nightMode = preferences.getString("nightmodetogglelist", "Normal Mode");
		
		if(nightMode.equals("Normal Mode")){
			titleView.setTextColor(Color.rgb(255, 255, 255));
			chapterView.setTextColor(Color.rgb(255, 255, 255));
			shlokaHeader.setTextColor(Color.rgb(19, 69, 117));
			meaningHeading.setTextColor(Color.rgb(19, 69, 117));
			shlokaView.setTextColor(Color.parseColor(fontColor));
			meaningView.setTextColor(Color.parseColor(fontColor));
			backgroundLayout.setBackgroundResource(R.drawable.background_custom_light);
		}
		else if(nightMode.equals("Night Mode")){
			titleView.setTextColor(Color.rgb(0, 0, 0));
			chapterView.setTextColor(Color.rgb(0, 0, 0));
			shlokaHeader.setTextColor(Color.rgb(255, 255, 255));
			meaningHeading.setTextColor(Color.rgb(255, 255, 255));
			shlokaView.setTextColor(Color.rgb(202, 202, 202));
			meaningView.setTextColor(Color.rgb(202, 202, 202));
			backgroundLayout.setBackgroundResource(R.drawable.background_custom_dark);
		}
		else if(nightMode.equals("No Background")){
			titleView.setTextColor(Color.rgb(255, 255, 255));
			chapterView.setTextColor(Color.rgb(255, 255, 255));
			shlokaHeader.setTextColor(Color.rgb(19, 69, 117));
			meaningHeading.setTextColor(Color.rgb(19, 69, 117));
			shlokaView.setTextColor(Color.parseColor(fontColor));
			meaningView.setTextColor(Color.parseColor(fontColor));
			// Resource id 0 removes the background drawable.
			backgroundLayout.setBackgroundResource(0);
		}
	}
	
	/**
	 * Fills the views from index shlokaNumber - 1 of the four arrays, so shlokaNumber must be
	 * between 1 and shlokaCount or the access throws. It also refreshes shlokaName and
	 * shlokaNumberText, which the bookmark and header code read later.
	 */
	private void showShloka(){
		titleView.setText(shlokaNames[shlokaNumber-1]);
		titleView.setTypeface(titleTypeface);
		shlokaName = titleView.getText().toString();
		
		chapterView.setText("અધ્યાય "+chapterNumber+": "+chapterName);
		chapterView.setTypeface(textTypeface);
		// Removes the prefix and its trailing space from the title so only the number remains; a
		// title "શ્લોક 4" gives "4".
		shlokaNumberText = shlokaName.replaceAll("શ્લોક ", "");
		shlokaHeader.setTypeface(titleTypeface);
		
		shlokaView.setText(shlokaTexts[shlokaNumber-1]);
		shlokaView.setTypeface(textTypeface);
		
		meaningView.setText(meanings[shlokaNumber-1]);
		meaningView.setTypeface(textTypeface);
		
		meaningHeading.setTypeface(titleTypeface);
		purportHeading.setTypeface(titleTypeface);
		
		// The marker NOPURPORT means the shloka has no purport. Heading and text are both hidden,
		// and since the share action checks purportView's visibility, the purport is left out of
		// shared text too.
		if(purports[shlokaNumber-1].equals("NOPURPORT")){
			purportHeading.setVisibility(View.GONE);
			purportView.setVisibility(View.GONE);
		}
		else{
			purportHeading.setVisibility(View.VISIBLE);
			purportView.setVisibility(View.VISIBLE);
			purportView.setText(purports[shlokaNumber-1]);
			purportView.setTypeface(textTypeface);
		}
		
		if(viewMode == 1){
			String shlokaHeaderString="શ્લોક "+chapterNumber+"."+shlokaNumberText;
			shlokaHeader.setText(shlokaHeaderString);
		}
		else{
			shlokaHeader.setText("શ્લોક");
		}
		
		// Jumps back to the top so each new shloka starts at its beginning.
		scrollView.scrollTo(0, 0);
	}
	
	/**
	 * Previous shows only past the first shloka, and next hides on the last one. Each branch
	 * changes only the buttons it names.
	 */
	private void updateNavButtons(){
		if(shlokaNumber <= 1){
			previousButton.setVisibility(View.INVISIBLE);
		}
		else if(shlokaNumber == shlokaCount){
			nextButton.setVisibility(View.INVISIBLE);
			previousButton.setVisibility(View.VISIBLE);
		}
		else{
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The size preference is stored as a string and parsed as a float in sp, defaulting to "23". A
	 * non-numeric value throws NumberFormatException.
	 */
	private void applyFontSettings(){
		preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		fontSize = Float.parseFloat(preferences.getString("shlokafontsizelist", "23"));
		shlokaView.setTextSize(fontSize);
		meaningView.setTextSize(fontSize);
		fontColor = preferences.getString("shlokafontcolorlist", "#000000");
		shlokaView.setTextColor(Color.parseColor(fontColor));
		meaningView.setTextColor(Color.parseColor(fontColor));
	}
	
	ScrollView scrollView;
	
	/**
	 * Order matters: the arrays and views must be ready before showShloka, and backgroundLayout
	 * must be found before applyTheme.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.readshloka_layout);
		
		scrollView = (ScrollView) findViewById(R.id.shlokascrollview);
		
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(adView);
		
		detailsLayout = (LinearLayout)findViewById(R.id.details);
		contentLayout = (LinearLayout)findViewById(R.id.content);
	
		adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
		
		// A second request is built for the interstitial loads; the first one served the banner.
		adRequest = new AdRequest.Builder()
				.build();

		loadInterstitialAd();
				
		extras = getIntent().getExtras();
		// extras must not be null. A missing int key reads as 0, and chapterNumber 0 would index
		// arrayIds at -1.
		chapterNumber = extras.getInt("ChapterNumber");
		totalShlokas = extras.getInt("TotalShlokas");
		chapterName = extras.getString("ChapterName");
		shlokaNumber = extras.getInt("ShlokaNumber");
		shlokaName = extras.getString("ShlokaName");
		
		titleTypeface = Typeface.createFromAsset(getAssets(),"blkchcry.ttf");
		textTypeface = Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		
		arrayIds = new int[arraySize];
		arrayIds[0] = R.array.chapter_01;
		arrayIds[1] = R.array.chapter_02;
		arrayIds[2] = R.array.chapter_03;
		arrayIds[3] = R.array.chapter_04;
		arrayIds[4] = R.array.chapter_05;
		arrayIds[5] = R.array.chapter_06;
		arrayIds[6] = R.array.chapter_07;
		arrayIds[7] = R.array.chapter_08;
		arrayIds[8] = R.array.chapter_09;
		arrayIds[9] = R.array.chapter_10;
		arrayIds[10] = R.array.chapter_11;
		arrayIds[11] = R.array.chapter_12;
		arrayIds[12] = R.array.chapter_13;
		arrayIds[13] = R.array.chapter_14;
		arrayIds[14] = R.array.chapter_15;
		arrayIds[15] = R.array.chapter_16;
		arrayIds[16] = R.array.chapter_17;
		arrayIds[17] = R.array.chapter_18;
		
		// chapterNumber must be between 1 and 18 to pick one of the chapter arrays.
		shlokaArrayId = arrayIds[chapterNumber-1];
		
		// Each item of the chapter array refers to a string array, in the order names, texts,
		// meanings, purports. An item without a resource id stays null. recycle releases the
		// TypedArray once it has been read.
		Resources res = getResources();
		TypedArray ta = res.obtainTypedArray(shlokaArrayId);
		String[][] data = new String[ta.length()][];
		for (int i = 0; i < data.length; i++) {
			int id = ta.getResourceId(i, 0);
			if (id > 0) {
				data[i] = res.getStringArray(id);
			}
		}
		ta.recycle();
		
		shlokaNames = data[0]; 
		shlokaTexts = data[1];
		meanings = data[2];
		purports = data[3];
		shlokaCount = shlokaNames.length;
		
		titleView = (TextView) findViewById(R.id.titletext);
		chapterView = (TextView) findViewById(R.id.path);
		shlokaView = (TextView) findViewById(R.id.shlokatext);
		meaningView = (TextView) findViewById(R.id.meaningtext);
		meaningHeading = (TextView) findViewById(R.id.meaningheading);
		purportHeading = (TextView) findViewById(R.id.purportheading);
		purportView = (TextView) findViewById(R.id.purporttext);
		shlokaHeader = (TextView) findViewById(R.id.shlokaheader);
		
		previousButton = 	(ImageButton) findViewById(R.id.haddo_naviBarBtn);
		nextButton = 		(ImageButton) findViewById(R.id.agala_naviBarBtn);
		optionsButton = 	(ImageButton) findViewById(R.id.options_naviBarBtn);
		bookmarkButton = 	(ImageButton) findViewById(R.id.bookmark_naviBarBtn);
		shareButton = 		(ImageButton) findViewById(R.id.share_naviBarBtn);
		toggleButton = 		(ImageButton) findViewById(R.id.toggle_naviBarBtn);
		
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		optionsButton.setOnClickListener(this);
		bookmarkButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		showShloka();
		
		// Button visibility is adjusted only when not starting at shloka 1, so that case keeps the
		// buttons as the layout declares them.
		if(shlokaNumber != 1){
			updateNavButtons();	
		}
		applyFontSettings();
		openDatabase();
		
		// This is the same title_background view that adjustLayoutHeight resizes.
		backgroundLayout = (LinearLayout)findViewById(R.id.title_background);
		applyTheme();
		
		adjustLayoutHeight();
	}
	
	@Override
	public void onClick(View clickView) {
		// Previous and next break out of the switch and reach updateNavButtons; every other case
		// returns early.
		switch(clickView.getId()){
		case R.id.haddo_naviBarBtn:
			// Decrement first, then check. Pressing previous at shloka 1 gives 0, which is kept
			// without redrawing; the next forward click brings it back to 1.
			shlokaNumber--;
			if(shlokaNumber>0){
				showShloka();
			}
			else{
				shlokaNumber=0;
			}
			// The click counts toward the ad even when the position was clamped.
			adCounter++;
			if(adCounter >= adInterval){
				showInterstitialAd();
				adCounter=0;
			}
			break;
		case R.id.agala_naviBarBtn:
			// Going past the end clamps back without redrawing. With 47 shlokas, a click at 47
			// gives 48, which resets to 47.
			shlokaNumber++;
			if(shlokaNumber<=shlokaCount){
				showShloka();
			}
			else{
				shlokaNumber = shlokaCount;
			}
			adCounter++;
			if(adCounter >= adInterval){
				showInterstitialAd();
				adCounter=0;
			}
			break;
		case R.id.options_naviBarBtn:
			// invalidateOptionsMenu makes the menu rebuild before it opens.
			invalidateOptionsMenu();
			openOptionsMenu();
			return;
		case R.id.share_naviBarBtn:
			Intent sIntent = new Intent(this, ShareShlokaVia.class);
			Bundle dataBundle = new Bundle();
			// Builds the text from the views' current contents, so it matches the screen: chapter
			// line, title, shloka, meaning, purport if visible, then a fixed footer.
			shareText = "શ્રીમદ્ ભગવદ્ ગીતા અધ્યાય: " + chapterNumber + "\n"+ titleView.getText().toString() + "\n"+"\n";
			shareText=shareText+"શ્લોક:"+"\n";
			shareText = shareText + shlokaView.getText().toString() + "\n"+"\n";
			shareText = shareText + "અર્થ:" + "\n";
			shareText = shareText + meaningView.getText() + "\n"+"\n";
			
			if(purportView.getVisibility() == View.VISIBLE){
				shareText = shareText + "PURPORT:" + "\n";
				shareText = shareText + purportView.getText() + "\n"+"\n";
			}
			shareText=shareText
					+"Bhagavad Gita in Gujrati for Mobile.\n"
					+"Download Now Free!! "
					+"https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati";
			dataBundle.putString("SMSData", shareText);
			sIntent.putExtras(dataBundle);
			startActivity(sIntent);
			return;
		case R.id.bookmark_naviBarBtn:
			// Looks for an existing row with the same chapter and shloka. A new row stores chapter
			// number, chapter name, shloka number and shloka name as four columns, in that order.
			Cursor bookmarksCursor = database.rawQuery("SELECT * FROM bookmarks WHERE chapnum='"+chapterNumber+"' and shlokanum='"+shlokaNumber+"'", null);
			if(bookmarksCursor.getCount() == 0){
				database.execSQL("INSERT INTO bookmarks VALUES(?,?,?,?);",
						new Object[]{String.valueOf(chapterNumber), chapterName, String.valueOf(shlokaNumber), shlokaName});
				Toast.makeText(this, "Bookmark Saved. \nPlease access bookmark from the Options Menu ", Toast.LENGTH_LONG).show();
			}
			else{
				Toast.makeText(this, "Bookmark already exist. \nPlease access bookmark from the Options Menu ", Toast.LENGTH_LONG).show();
			}
			// The starred shloka becomes the last bookmark that Continue opens on the bookmark screens.
			String[][] lastBookmark = {{chapterNumberKey, String.valueOf(chapterNumber)}, {chapterTitleKey, chapterName},
					{shlokaNumberKey, String.valueOf(shlokaNumber)}, {shlokaNameKey, shlokaName}};
			// Each pair writes one private file named by its key, replacing the file's content
			// with the value's bytes in the default charset. An exception stops the loop, so files
			// already written stay written, and it is only printed.
			try{
				for(String[] file : lastBookmark){
					FileOutputStream outputStream = openFileOutput(file[0], MODE_PRIVATE);
					outputStream.write(file[1].getBytes());
					outputStream.close();
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
			// The cursor is closed after both the insert and the already-exists branch.
			bookmarksCursor.close();
			return;
		case R.id.toggle_naviBarBtn:
			toggleView();
			return;
		default:
			return;
		}
		updateNavButtons();
		
		
	}
	
	/**
	 * Frees the banner and closes the database that onCreate opened.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		database.close();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * Applies font and theme again so settings changed on another screen take effect, and requests
	 * a new interstitial.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		loadInterstitialAd();
		applyFontSettings();
		applyTheme();
	}
}
