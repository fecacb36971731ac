/*
 * Lists every saved bookmark as a button, sorted by chapter and then shloka. Tapping a button and
 * choosing Yes deletes that row, and the list is rebuilt. The bookmarks come from the "bookmarks"
 * table in the private BGEBookmarks database. Separately, four private files hold the last-read
 * chapter number, chapter title, shloka number and shloka name; a chapter value of "0" means none
 * is saved, which hides the button that reopens ReadShloka at that place. onCreate must find the
 * views, run applyTheme and readBookmarkFiles, and open the database before loadBookmarks, because
 * building the list reads fontColor, chNo and bookmarkDb. The parallel arrays filled by
 * loadBookmarks are indexed by each button's view id.
 */
package com.nornedor.bhagavadgitagujrati;

import app.base.MenuActivity;

import app.ads.AdRequest;
import app.ads.AdSize;
import app.ads.AdView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class RemoveBookmark extends MenuActivity implements View.OnClickListener
{
	/**
	 * Reused for every launch of ReadShloka; the same four keys are overwritten before each start.
	 */
	Bundle intentExtras;
	SQLiteDatabase bookmarkDb;
	ScrollView scrollView;
	LinearLayout bookmarkList;
	/**
	 * Parallel arrays of length bookmarkCount, rebuilt by loadBookmarks; position i describes the
	 * button whose view id is i.
	 */
	int[] chapterNumbers, shlokaNumbers;
	String[] chapterTitles, shlokaNames;
	
	int bookmarkCount;
	SharedPreferences sp;
	String fontColor, nightMode;
	
	LinearLayout main;
	Button delete;
	TextView shlokaname, headerView,shlokaName;
	TextView chapNum;
	/**
	 * Trimmed contents of the four last-read files; chNo equal to "0" means no position has been
	 * saved.
	 */
	String chNo, chTitle, shNo, shNm;
	
	StringBuffer readBuffer; byte[] readBytes;
	Typeface tf1,tf2;
	ImageButton share,options,home;
	
	  Intent open;
	  /**
	   * These names must match the files written by Splash, which seeds each one with "0" on first
	   * run.
	   */
	  String filechapnum = "chapternumber";
	  String filechaptit = "chaptertitle";
	  String fileshlnum = "shlokanum";
	  String fileshlnm = "shlokaname";
	  
	  FileInputStream fin1 = null, fin2 = null, fin3 = null, fin4 = null;
	  /**
	   * Loop counter kept as a field; buildButtons resets it to 0 before each rebuild.
	   */
	  int index=0;
	 
		private AdView av;
    
	public void adjustHeightToScreen()
	{
		
		
/*retrieve screen height*/
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
    final int screenHeight = metrics.heightPixels;
    
/*look up status bar height (not applied to the layout)*/
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			int statusBarHeight = 0;
			if (resourceId > 0) 
			{
				statusBarHeight = getResources().getDimensionPixelSize(resourceId);
			}
      
			LinearLayout rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
						ViewGroup.LayoutParams layoutparams = rootLayout.getLayoutParams();
    	
/*assign screen height to the root layout*/
    	layoutparams.height = screenHeight;
    	rootLayout.setLayoutParams(layoutparams);

	}
	
	public void showMessage(String title,String message)
	{
		 AlertDialog.Builder builder=new AlertDialog.Builder(this);
	        builder.setCancelable(true);
	        builder.setTitle(title);
	        builder.setMessage(message);
	        builder.show();
	}
	
	@Override
	public void onClick(View v)
	{
		Intent i;
		switch(v.getId())
		{
		case R.id.btnDelete:
			// The "0" written by Splash stays until a real position is saved, so it is the only
			// way to tell that nothing is stored.
			if(chNo.equals("0"))
			{
				Toast.makeText(
					this,
					"Bookmark not found. \nPlease save bookmark by pressing star icon on the Shloka Page.",
					Toast.LENGTH_SHORT).show();
			}
			else
			{
				// Integer.parseInt requires chNo and shNo to hold numeric text, which the "0"
				// check above does not guarantee.
				intentExtras.putInt("ChapterNumber", Integer.parseInt(chNo));
	            intentExtras.putString("ChapterName",chTitle);
	            intentExtras.putInt("ShlokaNumber", Integer.parseInt(shNo));
	            intentExtras.putString("ShlokaName", shNm);
	            open.putExtras(intentExtras);
	            startActivity(open);
				
			}
			break;
		case R.id.btnShare:
			i=new Intent(Intent.ACTION_SEND);
			  i.setType("text/plain");
			  i.putExtra(Intent.EXTRA_SUBJECT,"Download Srimad Bhagavad Gita in Gujrati Free!!!");
			  i.putExtra(
					  Intent.EXTRA_TEXT ,
					  "Srimad Bhagavad Gita in your phone with Gujrati Translation. Download Now Free!!!"
					  +" https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati");
			     startActivity(Intent.createChooser(i,"Share via"));
				break;
		case R.id.btnMenu:
			 // invalidateOptionsMenu makes the menu get prepared again before openOptionsMenu
			 // shows it.
			 invalidateOptionsMenu();
			 openOptionsMenu();
			       
			break;
		case R.id.btnHome:
			 // Starts whichever activity handles this action string, not a named class.
			 i=new Intent("com.nornedor.bhagavadgitagujrati.ABOUTAPP");
			 startActivity(i);
			 break;
		}
		
	}

	private void openDatabase()
	{
		bookmarkDb=this.openOrCreateDatabase("BGEBookmarks",MODE_PRIVATE, null);
	}
	private void buildButtons()
	{
	
		// Clears the old buttons first so a reload after a removal does not duplicate entries.
		bookmarkList.removeAllViews();
	
		index=0;
		while(index<bookmarkCount)
		{
			final Button newBookmarkEntry=new Button(this);
			// The label is the Gujarati chapter word, the chapter number, a dash and the shloka
			// name, e.g. chapter 2 with name "X" gives " અધ્યાય 2-X".
			newBookmarkEntry.setText(" અધ્યાય "+ chapterNumbers[index]+"-"+shlokaNames[index]);
			newBookmarkEntry.setBackgroundResource(R.drawable.buttonbg);
			newBookmarkEntry.setTextAppearance(RemoveBookmark.this, R.style.rbMode);
			newBookmarkEntry.setGravity(Gravity.CENTER_VERTICAL);
			newBookmarkEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bookmark, 0, 0, 0);
			// The view id is the array index; the click listener passes it to confirmRemove. For
			// example, the third button has id 2 and reads chapterNumbers[2].
			newBookmarkEntry.setId(index);
			newBookmarkEntry.setTypeface(tf1);
			newBookmarkEntry.setSingleLine(true);
			newBookmarkEntry.setEllipsize(TextUtils.TruncateAt.END);
			
			newBookmarkEntry.setOnClickListener(new View.OnClickListener() 
			{
	            @Override
	            public void onClick(View v)
	            {
		              confirmRemove(v.getId());
		            
	            }
	        });
			
			
			LinearLayout.LayoutParams lp;					
			lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 2, 0, 0);
			
			newBookmarkEntry.setPadding(10, 8, 5, 8); 
			newBookmarkEntry.setLayoutParams(lp);
			// Color.parseColor needs fontColor to have been set by applyTheme before this runs.
			newBookmarkEntry.setTextColor(Color.parseColor(fontColor));
			bookmarkList.addView(newBookmarkEntry);
			
			// Runs on every pass, so the scroll view ends up at the top after the rebuild.
			scrollView.scrollTo(0, 0);
			index++;
		}	
	}
		
	
	private void readBookmarkFiles()
	{
		   // All four files are opened in one try, so if one is missing the later files are not
		   // opened either.
		   try {
			 fin1 = openFileInput(filechapnum);
			 fin2 = openFileInput(filechaptit);
			 fin3 = openFileInput(fileshlnum);
			 fin4 = openFileInput(fileshlnm);
			 
			} catch (FileNotFoundException e1) 
			{
				e1.printStackTrace();
			}
			 
			 // new String(readBytes) converts the whole 1024-byte buffer on each pass, so the tail
			 // of a short file becomes zero characters. trim() removes them because it drops every
			 // character up to U+0020. For example, a file holding "12" gives "12" followed by
			 // 1022 zero characters, which trim turns into "12".
			 readBuffer = new StringBuffer("");
	 			 readBytes = new byte[1024];
	 			 
	 			try 
	 			{
					while ((fin1.read(readBytes)) != -1) 
					{
					    readBuffer.append(new String(readBytes));
					}
					fin1.close();
				} catch (IOException e1) {
					
					e1.printStackTrace();
				}
	 			 chNo = readBuffer.toString().trim();
	 	/*Get Chapter Title*/		 
	 			 readBuffer = new StringBuffer("");
	 			 readBytes = new byte[1024];
	 			 
	 			try {
					while ((fin2.read(readBytes)) != -1) 
					{
					    readBuffer.append(new String(readBytes));
					}
					fin2.close();
				} catch (IOException e) 
				{
					
					e.printStackTrace();
				}
	 			 chTitle = readBuffer.toString().trim();
	 			 		 
	 	/*Get Shloka Number*/
	 			
	 			 readBuffer = new StringBuffer("");
	 			 readBytes = new byte[1024];
	 			 
	 			try 
	 			{
					while ((fin3.read(readBytes)) != -1) 
					{
					    readBuffer.append(new String(readBytes));
					}
					fin3.close();
				}
	 			
	 			catch (IOException e)
				{
					e.printStackTrace();
				}
	 			
	 			 shNo = readBuffer.toString().trim();
	 		
	 			 
	 	/*Get Shloka Name*/		 
	 			 
	 			readBuffer = new StringBuffer("");
	 			 readBytes = new byte[1024];
	 			 
	 			try {
					while ((fin4.read(readBytes)) != -1) 
					{
					    readBuffer.append(new String(readBytes));
					}
					fin4.close();
				} catch (IOException e) 
				{
				
					e.printStackTrace();
				}
	 			 shNm= readBuffer.toString().trim();
	}
	
/**
 * i is the view id of the tapped button, which equals its index in the parallel arrays.
 */
private void confirmRemove(final int i)
{
	
	 new AlertDialog.Builder(this)
	 .setMessage("Are you sure you want to remove bookmark\nઅધ્યાય "+chapterNumbers[i]+" "+shlokaNames[i]+"?")
      .setCancelable(false)			
	 .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      @Override
		public void onClick(DialogInterface dialog, int id)
      {
			boolean flag=false;
			 // Looks the row up first so the toast appears only when a row really existed. It
			 // matches chapnum and shlokanum as text, since Splash created both columns as
			 // VARCHAR.
			 Cursor bookMarkC=bookmarkDb.rawQuery("SELECT * FROM bookmarks" +" WHERE chapnum='"+chapterNumbers[i]+"' and shlokanum='"+shlokaNumbers[i]+"'",null);
			 if(bookMarkC.moveToFirst())
			 {
			    bookmarkDb.execSQL("DELETE FROM bookmarks" +" WHERE chapnum='"+chapterNumbers[i]+"' and shlokanum='"+shlokaNumbers[i]+"'");
			    flag=true;
			 }
			 bookMarkC.close();
			 if(flag)
			Toast.makeText(
						getApplicationContext(),
						"Bookmark Removed.",
						Toast.LENGTH_SHORT).show();
			  
			// Reloading from the database re-indexes the arrays and button ids, so the ids stay in
			// step after a row disappears.
			bookmarkList.removeAllViews();
			loadBookmarks();
      }
	 })
	 .setNegativeButton("No", null)
	 .show();


	
	
	}

	/**
	 * Picks the text colour and background from the saved preference; any value other than the
	 * three listed leaves fontColor unchanged, and it is null on the first call.
	 */
	private void applyTheme()
	{
		sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		nightMode = sp.getString("nightmodetogglelist", "Normal Mode");
		if (nightMode.equals("Normal Mode")) 
  {
			fontColor = "#000000";
			
			main.setBackgroundResource(R.drawable.bg);
			
  		} 
		else if (nightMode.equals("Night Mode")) 
  {
  			fontColor = "#ffffff";
  			main.setBackgroundResource(R.drawable.dark);
  			
  		} 
		else if (nightMode.equals("No Background")) 
		{
				fontColor = "#000000";
				main.setBackgroundResource(0);
			
		} 
	}

	private void showChapterInfo()
	{
		// When no position is saved, the fields keep whatever visibility and text the layout or
		// loadBookmarks gave them.
		if (!chNo.equals("0")) 
		{
			delete.setVisibility(View.VISIBLE);
			chapNum.setVisibility(View.VISIBLE);
			shlokaname.setText(shNm);
			chapNum.setText(chTitle);
			// shlokaName shows "Chapter N" while chapNum shows the chapter title; the two field
			// names do not match their contents.
			shlokaName.setText("Chapter " + chNo);	
		}
	}
	private void applyTextColor() 
	{
		
		// Only these three text views are recoloured here; the list buttons take fontColor when
		// buildButtons creates them.
		shlokaname.setTextColor(Color.parseColor(fontColor));
		shlokaName.setTextColor(Color.parseColor(fontColor));
		headerView.setTextColor(Color.parseColor(fontColor));
	}
	
	  private void loadBookmarks()
	  {
		 // CAST to decimal sorts numerically, so chapter "10" comes after "9" rather than after
		 // "1" as in text order.
		 Cursor bookmarkC=bookmarkDb.rawQuery("SELECT * FROM bookmarks ORDER BY CAST(chapnum as decimal) ASC, CAST(shlokanum as decimal) ASC", null);
		 bookmarkCount=bookmarkC.getCount();
		 // Zero rows hides the last-read controls and shows the empty dialog. This also happens
		 // right after the last bookmark is removed.
		 if(bookmarkCount==0)
		 {
			delete.setVisibility(View.GONE);
			chapNum.setVisibility(View.GONE); 
			shlokaname.setText("You have not bookmarked yet.");
			shlokaName.setText("Please bookmark by pressing star icon on the Shloka Page.");
			shlokaname.setVisibility(View.VISIBLE);
			shlokaName.setVisibility(View.VISIBLE);
			
			showMessage("Saved Bookmarks", "Bookmark List Empty. \nPlease save bookmark by pressing star icon on the Shloka Page.");
		 }
		 else
		 {
		// With bookmarks present, the shloka fields are hidden; the last-read chapter and its
		// button stay beside the list when one was saved.
		delete.setVisibility(chNo.equals("0") ? View.GONE : View.VISIBLE);
		chapNum.setVisibility(chNo.equals("0") ? View.GONE : View.VISIBLE);
		 shlokaname.setVisibility(View.GONE);
		 shlokaName.setVisibility(View.GONE);
		 chapterTitles=new String[bookmarkCount];
		 shlokaNames=new String[bookmarkCount];
		 chapterNumbers=new int[bookmarkCount];
		 shlokaNumbers=new int[bookmarkCount];
		 int bookmarkNum=0;
		 // A fresh cursor sits before the first row, so moveToNext visits every row exactly once.
		 while(bookmarkC.moveToNext())
		 {
			 // The column indexes follow the order in which Splash created the table: chapnum,
			 // chaptitle, shlokanum, shlokaname.
			 chapterNumbers[bookmarkNum]=Integer.parseInt(bookmarkC.getString(0));
			 chapterTitles[bookmarkNum]=bookmarkC.getString(1);
			 shlokaNumbers[bookmarkNum]=Integer.parseInt(bookmarkC.getString(2));
			 shlokaNames[bookmarkNum]=bookmarkC.getString(3);
			 bookmarkNum++;	
		 }
		 buildButtons();
	  }
		 bookmarkC.close();

	}
	 

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
			
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmark);	
				 
				 delete=(Button)findViewById(R.id.btnDelete);
				 shlokaname = (TextView) findViewById(R.id.shlokaname);
				 headerView = (TextView) findViewById(R.id.textView1);
				 shlokaName = (TextView) findViewById(R.id.shlokaName);
				 chapNum = (TextView) findViewById(R.id.chapNum);
				 
				tf1=Typeface.createFromAsset(getAssets(), "blkchcry.ttf"); 
				tf2=Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
				
				chapNum.setTypeface(tf2);
				headerView.setTypeface(tf1);
				shlokaname.setTypeface(tf1);
				shlokaName.setTypeface(tf1);
				delete.setTypeface(tf1);
				
			    headerView.setText("Remove Bookmark");
				 
				main=(LinearLayout)findViewById(R.id.rootLayout);
				// Must run after main is found and before loadBookmarks, which parses fontColor
				// for each button.
				applyTheme();
				// Fills chNo and the other three fields that showChapterInfo and loadBookmarks
				// test.
				readBookmarkFiles();
				showChapterInfo();
				
				delete.setOnClickListener(this);
						
						// The banner is created in code and added to bannerLayout, and a request
						// is sent right away.
						av=new AdView(this);
						av.setAdSize(AdSize.SMART_BANNER);
						av.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
						LinearLayout bl=(LinearLayout)findViewById(R.id.bannerLayout);
						bl.addView(av);
						
						AdRequest adq=new AdRequest.Builder().build();
						av.loadAd(adq);
						
						 share=(ImageButton)findViewById(R.id.btnShare);
						 options=(ImageButton)findViewById(R.id.btnMenu);
						 home=(ImageButton)findViewById(R.id.btnHome);
						 
						 share.setOnClickListener(this);
						 options.setOnClickListener(this);
						 home.setOnClickListener(this);
						
						 // Target of the last-read button; its extras are attached when the button
						 // is clicked.
						 open= new Intent(this,ReadShloka.class);
						 intentExtras = new Bundle();
						 
						
						bookmarkList=(LinearLayout)findViewById(R.id.list);
						scrollView=(ScrollView)findViewById(R.id.scrollView);
						openDatabase();
						// Needs bookmarkList, scrollView and bookmarkDb, so it runs after all
						// three are assigned.
						loadBookmarks();
						adjustHeightToScreen();


			 }
	@Override
	public void onDestroy()
	{
		if (av != null) 
		{
			av.destroy();
		}
		// Closes the database handle opened once in onCreate; the activity uses it for both
		// loading and deletion.
		bookmarkDb.close();
		super.onDestroy();
	}
	@Override
	public void onPause()
	{
		if (av != null) 
		{
			av.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume()
	{
	
		super.onResume();
		if (av != null) 
		{
			av.resume();
		}

		// Reapplying on resume picks up a theme preference changed on another screen, but existing
		// list buttons keep their old colour.
		applyTheme();
		applyTextColor();
		
		
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}
	@Override
	protected void onStop()
	{
		super.onStop();
		}
	}
