/*
 * Shows a full-screen splash, prepares storage, and after three seconds on a background thread
 * starts LandingPage. When the chapternumber file is absent, it first writes "0" into each of the
 * four last-read files that RemoveBookmark reads. It then makes sure the bookmarks table exists in
 * BGEBookmarks. onPause finishes the activity, so Back from LandingPage does not return here.
 */
package com.nornedor.bhagavadgitagujrati;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Splash extends Activity
{
	Thread splashThread;
	SQLiteDatabase bookmarkDb;
	String chapterNumberFileName = "chapternumber";
	String chapterTitleFileName = "chaptertitle";
	String shlokaNumberFileName = "shlokanum";
	String shlokaNameFileName  = "shlokaname";
	String defaultValue = "0";
	FileOutputStream outputStream;
	FileInputStream inputStream=null;
	Boolean isFirstRun = false;
	
	private void writeDefaultBookmarks()
	{
		Toast.makeText(
			this,
			"Preparing First Run",
			Toast.LENGTH_SHORT).show();
		try{
			outputStream = openFileOutput(chapterNumberFileName, MODE_PRIVATE);
			// "0" is the value RemoveBookmark treats as no saved position.
			outputStream.write(defaultValue.getBytes());
			outputStream.close();
			outputStream = openFileOutput(chapterTitleFileName, MODE_PRIVATE);
			outputStream.write(defaultValue.getBytes());
			outputStream.close();
			outputStream = openFileOutput(shlokaNumberFileName, MODE_PRIVATE);
			outputStream.write(defaultValue.getBytes());
			outputStream.close();
			outputStream = openFileOutput(shlokaNameFileName, MODE_PRIVATE);
			outputStream.write(defaultValue.getBytes());
			outputStream.close();
			
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void createBookmarkTable()
	{
		bookmarkDb=this.openOrCreateDatabase("BGEBookmarks",MODE_PRIVATE, null);
		// The column order here fixes the indexes that RemoveBookmark reads with getString(0) to
		// getString(3).
		bookmarkDb.execSQL("CREATE TABLE IF NOT EXISTS bookmarks(" +
				"chapnum VARCHAR," +
				"chaptitle VARCHAR," +
				"shlokanum VARCHAR," +
				"shlokaname VARCHAR);");
		bookmarkDb.close();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		  
		// requestWindowFeature has to be called before setContentView, which is why it comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//No Title Bar
		this.getWindow().setFlags(
				    WindowManager.LayoutParams.FLAG_FULLSCREEN,
				    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				          
				          setContentView(R.layout.splash);	
				          
				          // Only the chapter-number file is checked; if it exists, all four files
				          // are left untouched.
				          if(!getBaseContext().getFileStreamPath(chapterNumberFileName).exists())
				          {
				        	  writeDefaultBookmarks();
				          }
				          
				          // Runs on every launch; IF NOT EXISTS makes repeat runs leave existing
				          // bookmarks in place.
				          createBookmarkTable();
				          
				          
				          splashThread=new Thread() {
				          	
							      @Override
							      public void run() 
				              {
								try {
									   			 try {
									   				 	// Holds the splash for 3000 ms; the finally block
									   				 	// starts LandingPage even if the sleep is
									   				 	// interrupted.
									   				 	sleep(3000);
							} 
			catch (InterruptedException e)
			{
								e.printStackTrace();
			}
						  } 
				finally
			{
							    Intent i = new Intent(Splash.this,LandingPage.class);
							    startActivity(i);
						  }
				          
					};
				          
				  };
				          
				  splashThread.start();
				            
		}
		
	
	@Override
				protected void onPause() 
				{
					super.onPause();
					// Finishing here removes the splash from the back stack once LandingPage
					// covers it.
					finish();
				}

	
	}
