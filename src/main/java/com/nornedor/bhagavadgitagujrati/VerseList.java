/*
 * Shows one chapter as a list of verse buttons and opens the reading screen for the verse the user
 * taps. onCreate inflates the layout, adds a banner ad, loads two fonts from assets and wires the
 * share, menu and about buttons, then calls applyColourTheme, loadChapter and fitLayoutToScreen in
 * that order. onResume repeats the theme and chapter steps. applyColourTheme leaves the text
 * colour in hexColourValue, which loadChapter reads, so the theme must be applied first.
 * loadChapter fills a fixed pool of 80 layout buttons from the chapter's string array and hides
 * the rest, and onClick maps a tapped button back to its text and 1-based number for ReadShloka.
 */
package com.nornedor.bhagavadgitagujrati;

import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdView;
import app.base.MenuActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Acts as the click listener for every button on the screen, so onClick must tell them apart by
 * view id.
 */
public class VerseList extends MenuActivity implements View.OnClickListener
{
	/**
	 * Slot i holds the layout id of the button for verse i+1; the array is sized by maxShlokas in
	 * loadChapter.
	 */
	int shlokaButtonIds[];
	/**
	 * Eighteen string-array resource ids, one per chapter, indexed by chapter number minus one.
	 */
	int chapterArrayIds[];
	SharedPreferences prefs ;
	TextView chapterTitleView,chapterNumberView;
	/**
	 * hexColourValue is set by applyColourTheme and parsed for every visible verse button; it
	 * stays unchanged when the preference matches none of the three known modes, and stays null if
	 * that happens before any mode has matched.
	 */
	String chapterName,themeChoice,hexColourValue;
	/**
	 * chapterNumber is the 1-based value from the launching intent; shlokaCount is the length of
	 * that chapter's array and decides which buttons are used.
	 */
	int chapterNumber,shlokaCount;
	Button shlokaButtons[];
	/**
	 * Button labels for this chapter; onClick also reads from it to pass the tapped verse's text
	 * on.
	 */
	String[] shlokaTexts;
	Typeface shlokaTypeface,titleTypeface ;
	LinearLayout mainLinearLayout;
	ImageButton shareButton, menuButton, aboutButton;
	Bundle chapterBundle;
	/**
	 * Size of the button pool; must equal the number of button ids assigned in loadChapter and the
	 * number of verse cases in onClick, and no chapter array may hold more entries, or the first
	 * loop in loadChapter runs past the arrays.
	 */
	int maxShlokas = 80;
	// Banner ad shown on this screen
	  private AdView adView;
	
	
	/**
	 * Reads the theme preference, defaulting to Normal Mode when unset, and sets both the layout
	 * background and the text colour used by later button styling; mainLinearLayout must already
	 * be assigned when this runs.
	 */
	private void applyColourTheme()
	{
		//Fetch the theme choice
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		themeChoice = prefs.getString("nightmodetogglelist", "Normal Mode");
		
		// Any other stored value matches no branch, so neither the background nor hexColourValue
		// changes.
		if(themeChoice.equals("Normal Mode"))
		{
			hexColourValue = "#000000";
			//If daylight theme is selected the text colour will be black
			 mainLinearLayout.setBackgroundResource(R.drawable.whitewall_background);
			
		}
		else if(themeChoice.equals("Night Mode"))
		{
			hexColourValue = "#ffffff";
			//If night shift theme is selected the text colour will be white
			 mainLinearLayout.setBackgroundResource(R.drawable.gitabackground);
		}
		else if(themeChoice.equals("No Background"))
		{
			// Same black text as Normal Mode; passing resource id 0 below removes the background
			// drawable.
			hexColourValue = "#000000";
			//If No background theme is selected, the text colour is black
			 mainLinearLayout.setBackgroundResource(0);
		}
	}
	
	
	/**
	 * Reads the chapter from the intent extras, sets the two titles and prepares the button pool.
	 * It needs the typefaces and hexColourValue already set, and it runs again on each resume,
	 * finding the same views and reapplying text, fonts and visibility.
	 */
	private void loadChapter()
	{
		Intent receivingIntent = getIntent();
		
		//Fetch data from bundle
		chapterBundle = receivingIntent.getExtras();
		// Requires the launching intent to carry extras; ChapterNumber must be 1 to 18 because it
		// is used as chapterNumber-1 to pick the array, e.g. chapter 2 reads index 1,
		// shlokaIdChapterTwo.
		chapterNumber = chapterBundle.getInt("ChapterNumber");
		chapterName = chapterBundle.getString("ChapterName");
		
		chapterArrayIds = new int [18];
		
		//Fill the integer array with IDs of string arrays for the shlokas in various chapters
		chapterArrayIds[0] = R.array.shlokaIdChapterOne;
		chapterArrayIds[1] = R.array.shlokaIdChapterTwo;
		chapterArrayIds[2] = R.array.shlokaIdChapterThree;
		chapterArrayIds[3] = R.array.shlokaIdChapterFour;
		chapterArrayIds[4] = R.array.shlokaIdChapterFive;
		chapterArrayIds[5] = R.array.shlokaIdChapterSix;
		chapterArrayIds[6] = R.array.shlokaIdChapterSeven;
		chapterArrayIds[7] = R.array.shlokaIdChapterEight;
		chapterArrayIds[8] = R.array.shlokaIdChapterNine;
		chapterArrayIds[9] = R.array.shlokaIdChapterTen;
		chapterArrayIds[10] = R.array.shlokaIdChapterEleven;
		chapterArrayIds[11] = R.array.shlokaIdChapterTwelve;
		chapterArrayIds[12] = R.array.shlokaIdChapterThirteen;
		chapterArrayIds[13] = R.array.shlokaIdChapterFourteen;
		chapterArrayIds[14] = R.array.shlokaIdChapterFifteen;
		chapterArrayIds[15] = R.array.shlokaIdChapterSixteen;
		chapterArrayIds[16] = R.array.shlokaIdChapterSeventeen;
		chapterArrayIds[17] = R.array.shlokaIdChapterEighteen;

		//Fetch the string array corresponding to the intended shloka texts
		shlokaTexts = getResources().getStringArray(chapterArrayIds[chapterNumber-1]);
		
		//Fetch the total shloka number for this chapter
		shlokaCount = shlokaTexts.length;
		
		//Initialise textview with the title typeface and set the chapter name
		chapterTitleView = (TextView)findViewById(R.id.textViewChapterName);
		chapterTitleView.setText(chapterName);
		chapterTitleView.setTypeface(titleTypeface);
		
		//Initialise textview with the title typeface and set the chapter number
		chapterNumberView = (TextView)findViewById(R.id.textViewChapterNumber);
		// Prepends the fixed label text to the 1-based chapter number shown in the header.
		chapterNumberView.setText("અધ્યાય "+chapterNumber);
		chapterNumberView.setTypeface(titleTypeface);
		
		//Load the Buttons of shlokas for the chapter and the buttons which doesn't have any shlokas will be hidden
		//Fill the buttons array with instances of various buttons for different shlokas
		shlokaButtons = new Button [maxShlokas];
		
		//Initialise the integer array of IDs with button IDs of buttons corresponding to various shlokas
		shlokaButtonIds = new int [maxShlokas];
		// Slot i gets button i+1, so verse n is always at index n-1; this mapping must match the
		// cases in onClick.
		shlokaButtonIds[0] = R.id.button1;
		shlokaButtonIds[1] = R.id.button2;
		shlokaButtonIds[2] = R.id.button3;
		shlokaButtonIds[3] = R.id.button4;
		shlokaButtonIds[4] = R.id.button5;
		shlokaButtonIds[5] = R.id.button6;
		shlokaButtonIds[6] = R.id.button7;
		shlokaButtonIds[7] = R.id.button8;
		shlokaButtonIds[8] = R.id.button9;
		shlokaButtonIds[9] = R.id.button10;
		shlokaButtonIds[10] = R.id.button11;
		shlokaButtonIds[11] = R.id.button12;
		shlokaButtonIds[12] = R.id.button13;
		shlokaButtonIds[13] = R.id.button14;
		shlokaButtonIds[14] = R.id.button15;
		shlokaButtonIds[15] = R.id.button16;
		shlokaButtonIds[16] = R.id.button17;
		shlokaButtonIds[17] = R.id.button18;
		shlokaButtonIds[18] = R.id.button19;
		shlokaButtonIds[19] = R.id.button20;
		shlokaButtonIds[20] = R.id.button21;
		shlokaButtonIds[21] = R.id.button22;
		shlokaButtonIds[22] = R.id.button23;
		shlokaButtonIds[23] = R.id.button24;
		shlokaButtonIds[24] = R.id.button25;
		shlokaButtonIds[25] = R.id.button26;
		shlokaButtonIds[26] = R.id.button27;
		shlokaButtonIds[27] = R.id.button28;
		shlokaButtonIds[28] = R.id.button29;
		shlokaButtonIds[29] = R.id.button30;
		shlokaButtonIds[30] = R.id.button31;
		shlokaButtonIds[31] = R.id.button32;
		shlokaButtonIds[32] = R.id.button33;
		shlokaButtonIds[33] = R.id.button34;
		shlokaButtonIds[34] = R.id.button35;
		shlokaButtonIds[35] = R.id.button36;
		shlokaButtonIds[36] = R.id.button37;
		shlokaButtonIds[37] = R.id.button38;
		shlokaButtonIds[38] = R.id.button39;
		shlokaButtonIds[39] = R.id.button40;
		shlokaButtonIds[40] = R.id.button41;
		shlokaButtonIds[41] = R.id.button42;
		shlokaButtonIds[42] = R.id.button43;
		shlokaButtonIds[43] = R.id.button44;
		shlokaButtonIds[44] = R.id.button45;
		shlokaButtonIds[45] = R.id.button46;
		shlokaButtonIds[46] = R.id.button47;
		shlokaButtonIds[47] = R.id.button48;
		shlokaButtonIds[48] = R.id.button49;
		shlokaButtonIds[49] = R.id.button50;
		shlokaButtonIds[50] = R.id.button51;
		shlokaButtonIds[51] = R.id.button52;
		shlokaButtonIds[52] = R.id.button53;
		shlokaButtonIds[53] = R.id.button54;
		shlokaButtonIds[54] = R.id.button55;
		shlokaButtonIds[55] = R.id.button56;
		shlokaButtonIds[56] = R.id.button57;
		shlokaButtonIds[57] = R.id.button58;
		shlokaButtonIds[58] = R.id.button59;
		shlokaButtonIds[59] = R.id.button60;
		shlokaButtonIds[60] = R.id.button61;
		shlokaButtonIds[61] = R.id.button62;
		shlokaButtonIds[62] = R.id.button63;
		shlokaButtonIds[63] = R.id.button64;
		shlokaButtonIds[64] = R.id.button65;
		shlokaButtonIds[65] = R.id.button66;
		shlokaButtonIds[66] = R.id.button67;
		shlokaButtonIds[67] = R.id.button68;
		shlokaButtonIds[68] = R.id.button69;
		shlokaButtonIds[69] = R.id.button70;
		shlokaButtonIds[70] = R.id.button71;
		shlokaButtonIds[71] = R.id.button72;
		shlokaButtonIds[72] = R.id.button73;
		shlokaButtonIds[73] = R.id.button74;
		shlokaButtonIds[74] = R.id.button75;
		shlokaButtonIds[75] = R.id.button76;
		shlokaButtonIds[76] = R.id.button77;
		shlokaButtonIds[77] = R.id.button78;
		shlokaButtonIds[78] = R.id.button79;
		shlokaButtonIds[79] = R.id.button80;
	
		// Only the first shlokaCount buttons get text, font, colour and this activity as listener;
		// e.g. a chapter array of 47 entries fills indices 0 to 46 and shows button1 to button47.
		for(int i=0;i<shlokaCount;i++)
		{
			//Initialise the instances of the buttons corresponding to the actual number of shlokas in the chapter
			shlokaButtons[i] = (Button)findViewById(shlokaButtonIds[i]);
			
			//Make the buttons corresponding to the actual number of shlokas visible
			shlokaButtons[i].setVisibility(View.VISIBLE);
			
			//Set the shloka texts on the button
			shlokaButtons[i].setText(shlokaTexts[i]);
			shlokaButtons[i].setOnClickListener(this);
			
			//Set the shloka typeface to all the buttons used
			shlokaButtons[i].setTypeface(shlokaTypeface);
			
			//Set the text colour of the theme on all the buttons used
			shlokaButtons[i].setTextColor(Color.parseColor(hexColourValue));
		}

		// The remainder, indices shlokaCount to 79, are set GONE so they take no space; with 47
		// verses that hides button48 to button80. This also hides buttons left visible by an
		// earlier load.
		for(int i=shlokaCount;i<maxShlokas;i++)
		{
			//Initialise the remaining buttons which are not used for various shlokas of the chapter
			shlokaButtons[i] = (Button)findViewById(shlokaButtonIds[i]);
			
			//Hide the buttons which have no shloka
			shlokaButtons[i].setVisibility(View.GONE);		
		}		
	}
	
	//This method will help to fit the size of the screen dynamically
	public void fitLayoutToScreen()
	{
		int layoutheight;
		
		 // Takes the display height in pixels from the window's default display and forces the
		 // main layout to exactly that height, e.g. a 1920-pixel display gives a 1920-pixel
		 // layout.
		 DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    int heightPixels = metrics.heightPixels;
	    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        // The status bar height is looked up but not subtracted
	        getResources().getDimensionPixelSize(resourceId);
	    }
	    layoutheight = heightPixels;
	    
	  //Set up the height of the mainLayout
	    LinearLayout mainLayout = (LinearLayout) findViewById(R.id.shloka_mainLayout);

	    // Changes the existing params object and sets it back on the view so the new height is
	    // applied on the next layout pass.
	    ViewGroup.LayoutParams useThisLayoutParams = mainLayout.getLayoutParams();
	    
	    useThisLayoutParams.height = layoutheight;
	    mainLayout.setLayoutParams(useThisLayoutParams);
	}
	
	/**
	 * Dispatches by view id: the about, menu and share buttons do their own action and return
	 * before ReadShloka is started; a verse button fills the bundle and falls through to the
	 * launch; any other id returns with no effect.
	 */
	@Override
	public void onClick(View clickedTextView) 
	{
		// Chapter number, name and verse total go in before the switch, so every verse launch
		// carries them.
		Bundle extra = new Bundle();
		
		
		String shlokaName = "";
		Intent intentShloka = new Intent(this,ReadShloka.class);
		extra.putInt("ChapterNumber", chapterNumber);
		extra.putString("ChapterName", chapterName);
		extra.putInt("TotalShlokas", shlokaCount);
		
			switch(clickedTextView.getId())
			{
				case R.id.imageButtonAbout:
					// Started by action string, so the about screen must declare this action for
					// the start to resolve.
					Intent aboutActivityIntent = new Intent("com.nornedor.bhagavadgitagujrati.ABOUTAPP");
					startActivity(aboutActivityIntent);
					return;
				case R.id.imageButtonMenu:
					// Asks the platform to rebuild the options menu before opening it, so the menu
					// reflects the current state.
					invalidateOptionsMenu();
					openOptionsMenu();  // to open the menu in android
					return;
				case R.id.imageButtonShare:
					 Intent intent=new Intent(android.content.Intent.ACTION_SEND);
					    intent.setType("text/plain");

					    intent.putExtra(Intent.EXTRA_SUBJECT, "Download Srimad Bhagavad Gita in Gujrati Free!!!");
					    intent.putExtra(Intent.EXTRA_TEXT,"Srimad Bhagavad Gita in your phone with Gujrati Translation. " +
					    		"Download Now Free!!! " +
					    		"https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati" );
					    // Wraps the send intent in a chooser so the user picks the sharing app
					    // each time.
					    intent=Intent.createChooser(intent, "Share via");
					    startActivity(intent);
					return;
				// Each verse case reads index n-1 and sends n as ShlokaNumber, e.g. button3 sends
				// shlokaTexts[2] and 3. Only buttons below shlokaCount get this listener, so the
				// index stays inside shlokaTexts.
				case R.id.button1:shlokaName = shlokaTexts[0];extra.putInt("ShlokaNumber", 1);break;
				case R.id.button2:shlokaName = shlokaTexts[1];extra.putInt("ShlokaNumber", 2);break;
				case R.id.button3:shlokaName = shlokaTexts[2];extra.putInt("ShlokaNumber", 3);break;
				case R.id.button4:shlokaName = shlokaTexts[3];extra.putInt("ShlokaNumber", 4);break;
				case R.id.button5:shlokaName = shlokaTexts[4];extra.putInt("ShlokaNumber", 5);break;
				case R.id.button6:shlokaName = shlokaTexts[5];extra.putInt("ShlokaNumber", 6);break;
				case R.id.button7:shlokaName = shlokaTexts[6];extra.putInt("ShlokaNumber", 7);break;
				case R.id.button8:shlokaName = shlokaTexts[7];extra.putInt("ShlokaNumber", 8);break;
				case R.id.button9:shlokaName = shlokaTexts[8];extra.putInt("ShlokaNumber", 9);break;
				case R.id.button10:shlokaName = shlokaTexts[9];extra.putInt("ShlokaNumber", 10);break;
				case R.id.button11:shlokaName = shlokaTexts[10];extra.putInt("ShlokaNumber", 11);break;
				case R.id.button12:shlokaName = shlokaTexts[11];extra.putInt("ShlokaNumber", 12);break;
				case R.id.button13:shlokaName = shlokaTexts[12];extra.putInt("ShlokaNumber", 13);break;
				case R.id.button14:shlokaName = shlokaTexts[13];extra.putInt("ShlokaNumber", 14);break;
				case R.id.button15:shlokaName = shlokaTexts[14];extra.putInt("ShlokaNumber", 15);break;
				case R.id.button16:shlokaName = shlokaTexts[15];extra.putInt("ShlokaNumber", 16);break;
				case R.id.button17:shlokaName = shlokaTexts[16];extra.putInt("ShlokaNumber", 17);break;
				case R.id.button18:shlokaName = shlokaTexts[17];extra.putInt("ShlokaNumber", 18);break;
				case R.id.button19:shlokaName = shlokaTexts[18];extra.putInt("ShlokaNumber", 19);break;
				case R.id.button20:shlokaName = shlokaTexts[19];extra.putInt("ShlokaNumber", 20);break;
				case R.id.button21:shlokaName = shlokaTexts[20];extra.putInt("ShlokaNumber", 21);break;
				case R.id.button22:shlokaName = shlokaTexts[21];extra.putInt("ShlokaNumber", 22);break;
				case R.id.button23:shlokaName = shlokaTexts[22];extra.putInt("ShlokaNumber", 23);break;
				case R.id.button24:shlokaName = shlokaTexts[23];extra.putInt("ShlokaNumber", 24);break;
				case R.id.button25:shlokaName = shlokaTexts[24];extra.putInt("ShlokaNumber", 25);break;
				case R.id.button26:shlokaName = shlokaTexts[25];extra.putInt("ShlokaNumber", 26);break;
				case R.id.button27:shlokaName = shlokaTexts[26];extra.putInt("ShlokaNumber", 27);break;
				case R.id.button28:shlokaName = shlokaTexts[27];extra.putInt("ShlokaNumber", 28);break;
				case R.id.button29:shlokaName = shlokaTexts[28];extra.putInt("ShlokaNumber", 29);break;
				case R.id.button30:shlokaName = shlokaTexts[29];extra.putInt("ShlokaNumber", 30);break;
				case R.id.button31:shlokaName = shlokaTexts[30];extra.putInt("ShlokaNumber", 31);break;
				case R.id.button32:shlokaName = shlokaTexts[31];extra.putInt("ShlokaNumber", 32);break;
				case R.id.button33:shlokaName = shlokaTexts[32];extra.putInt("ShlokaNumber", 33);break;
				case R.id.button34:shlokaName = shlokaTexts[33];extra.putInt("ShlokaNumber", 34);break;
				case R.id.button35:shlokaName = shlokaTexts[34];extra.putInt("ShlokaNumber", 35);break;
				case R.id.button36:shlokaName = shlokaTexts[35];extra.putInt("ShlokaNumber", 36);break;
				case R.id.button37:shlokaName = shlokaTexts[36];extra.putInt("ShlokaNumber", 37);break;
				case R.id.button38:shlokaName = shlokaTexts[37];extra.putInt("ShlokaNumber", 38);break;
				case R.id.button39:shlokaName = shlokaTexts[38];extra.putInt("ShlokaNumber", 39);break;
				case R.id.button40:shlokaName = shlokaTexts[39];extra.putInt("ShlokaNumber", 40);break;
				case R.id.button41:shlokaName = shlokaTexts[40];extra.putInt("ShlokaNumber", 41);break;
				case R.id.button42:shlokaName = shlokaTexts[41];extra.putInt("ShlokaNumber", 42);break;
				case R.id.button43:shlokaName = shlokaTexts[42];extra.putInt("ShlokaNumber", 43);break;
				case R.id.button44:shlokaName = shlokaTexts[43];extra.putInt("ShlokaNumber", 44);break;
				case R.id.button45:shlokaName = shlokaTexts[44];extra.putInt("ShlokaNumber", 45);break;
				case R.id.button46:shlokaName = shlokaTexts[45];extra.putInt("ShlokaNumber", 46);break;
				case R.id.button47:shlokaName = shlokaTexts[46];extra.putInt("ShlokaNumber", 47);break;
				case R.id.button48:shlokaName = shlokaTexts[47];extra.putInt("ShlokaNumber", 48);break;
				case R.id.button49:shlokaName = shlokaTexts[48];extra.putInt("ShlokaNumber", 49);break;
				case R.id.button50:shlokaName = shlokaTexts[49];extra.putInt("ShlokaNumber", 50);break;
				case R.id.button51:shlokaName = shlokaTexts[50];extra.putInt("ShlokaNumber", 51);break;
				case R.id.button52:shlokaName = shlokaTexts[51];extra.putInt("ShlokaNumber", 52);break;
				case R.id.button53:shlokaName = shlokaTexts[52];extra.putInt("ShlokaNumber", 53);break;
				case R.id.button54:shlokaName = shlokaTexts[53];extra.putInt("ShlokaNumber", 54);break;
				case R.id.button55:shlokaName = shlokaTexts[54];extra.putInt("ShlokaNumber", 55);break;
				case R.id.button56:shlokaName = shlokaTexts[55];extra.putInt("ShlokaNumber", 56);break;
				case R.id.button57:shlokaName = shlokaTexts[56];extra.putInt("ShlokaNumber", 57);break;
				case R.id.button58:shlokaName = shlokaTexts[57];extra.putInt("ShlokaNumber", 58);break;
				case R.id.button59:shlokaName = shlokaTexts[58];extra.putInt("ShlokaNumber", 59);break;
				case R.id.button60:shlokaName = shlokaTexts[59];extra.putInt("ShlokaNumber", 60);break;
				case R.id.button61:shlokaName = shlokaTexts[60];extra.putInt("ShlokaNumber", 61);break;
				case R.id.button62:shlokaName = shlokaTexts[61];extra.putInt("ShlokaNumber", 62);break;
				case R.id.button63:shlokaName = shlokaTexts[62];extra.putInt("ShlokaNumber", 63);break;
				case R.id.button64:shlokaName = shlokaTexts[63];extra.putInt("ShlokaNumber", 64);break;
				case R.id.button65:shlokaName = shlokaTexts[64];extra.putInt("ShlokaNumber", 65);break;
				case R.id.button66:shlokaName = shlokaTexts[65];extra.putInt("ShlokaNumber", 66);break;
				case R.id.button67:shlokaName = shlokaTexts[66];extra.putInt("ShlokaNumber", 67);break;
				case R.id.button68:shlokaName = shlokaTexts[67];extra.putInt("ShlokaNumber", 68);break;
				case R.id.button69:shlokaName = shlokaTexts[68];extra.putInt("ShlokaNumber", 69);break;
				case R.id.button70:shlokaName = shlokaTexts[69];extra.putInt("ShlokaNumber", 70);break;
				case R.id.button71:shlokaName = shlokaTexts[70];extra.putInt("ShlokaNumber", 71);break;
				case R.id.button72:shlokaName = shlokaTexts[71];extra.putInt("ShlokaNumber", 72);break;
				case R.id.button73:shlokaName = shlokaTexts[72];extra.putInt("ShlokaNumber", 73);break;
				case R.id.button74:shlokaName = shlokaTexts[73];extra.putInt("ShlokaNumber", 74);break;
				case R.id.button75:shlokaName = shlokaTexts[74];extra.putInt("ShlokaNumber", 75);break;
				case R.id.button76:shlokaName = shlokaTexts[75];extra.putInt("ShlokaNumber", 76);break;
				case R.id.button77:shlokaName = shlokaTexts[76];extra.putInt("ShlokaNumber", 77);break;
				case R.id.button78:shlokaName = shlokaTexts[77];extra.putInt("ShlokaNumber", 78);break;
				case R.id.button79:shlokaName = shlokaTexts[78];extra.putInt("ShlokaNumber", 79);break;
				case R.id.button80:shlokaName = shlokaTexts[79];extra.putInt("ShlokaNumber", 80);break;
				// Reached for ids not listed above, which leaves nothing to start.
				default:
					return;
			}
			
			//User intent to go to ReadShloka Activity
			extra.putString("ShlokaName", shlokaName);
			intentShloka.putExtras(extra);
			startActivity(intentShloka);
	}
	
	/**
	 * Order matters: the fonts and mainLinearLayout must exist before applyColourTheme and
	 * loadChapter use them, and the theme must run before loadChapter reads hexColourValue.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.verselist);

	    // Create the adView
	    adView = new AdView(this);
	    // The banner is built in code rather than in the layout, then appended to the ad container
	    // found next.
	    adView.setAdSize(AdSize.BANNER);
	    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    // Add the AdView in the view hierarchy
	   LinearLayout adLayout = (LinearLayout)findViewById(R.id.ad_layout_unit_id);
	    adLayout.addView(adView);
	   
	    // Initiate a generic request to load it with an ad
	    AdRequest adRequestVar = new AdRequest.Builder().build();
	    
	   adView.loadAd(adRequestVar);
	    
	    
		//Create the instance of the shloka typeface blkchcry.ttf
		shlokaTypeface = Typeface.createFromAsset(getAssets(), "blkchcry.ttf");
		
		//Create the instance of the title typeface MANGAL.TTF
		titleTypeface = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

		 
		//Initialise the button references
		shareButton = (ImageButton)findViewById(R.id.imageButtonShare);
		menuButton = (ImageButton)findViewById(R.id.imageButtonMenu);
		aboutButton = (ImageButton)findViewById(R.id.imageButtonAbout);
		
		//Add the OnClickListener to the buttons
		shareButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		
		//Initialise the main Linear Layout
		mainLinearLayout = (LinearLayout)findViewById(R.id.shloka_mainLayout);
		
		
		
		//Load the colour theme
		applyColourTheme();

		// Chapter can be loaded after this
		loadChapter();
		
		//Call the fitLayoutToScreen method to make the layout of shlokas fit to any screen size
		fitLayoutToScreen();
	   
		
	}



	  /** Called when leaving the activity */
	  @Override
	  public void onPause() {
	    // Pauses the ad before the activity itself pauses; the null check covers a lifecycle call
	    // arriving without an ad view.
	    if (adView != null) {
	    	adView.pause();
	    }
	    super.onPause();
	  }

	  /** Called when returning to the activity */
	  @Override
	  protected void onResume() {
	    super.onResume();
	    if (adView != null) {
	    	adView.resume();
	    }
	    // Repeats theme and chapter setup so a theme chosen elsewhere shows on return; on first
	    // launch this runs right after onCreate, so both steps run twice.
	    applyColourTheme();
	    loadChapter();

	  }

	  /** Called before the activity is destroyed */
	  @Override
	  public void onDestroy() {
	    // Releases the ad view before the activity is torn down.
	    if (adView != null) {
	    	adView.destroy();
	    }
	    super.onDestroy();
	  }	
}
