/*
 * Presents three buttons for text received under the "SMSData" extra: a general share chooser, a
 * share limited to one app package, and close. Because onPause calls finish, leaving the screen in
 * any way ends it.
 */
package com.nornedor.bhagavadgitagujrati;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ShareShlokaVia extends Activity implements View.OnClickListener
{
	Button wa,close,share;
	Bundle extras;
	Typeface tf;
	String smsTxt;
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		
		case R.id.buttonShare:
			    Intent share1 = new Intent(Intent.ACTION_SEND);
			    share1.setType("text/plain");
			    // String concatenation turns a null smsTxt into the text "null".
			    share1.putExtra(Intent.EXTRA_TEXT,""+smsTxt);

			    startActivity(Intent.createChooser(share1, "Share via"));
				
			break;
		case R.id.buttonWhatsApp:
			   Intent it = new Intent(Intent.ACTION_SEND);
			    it.setType("text/plain");
			    // setPackage limits the send to activities in that one package.
			    it.setPackage("com.whatsapp");
			    it.putExtra(Intent.EXTRA_TEXT, smsTxt);
			    startActivity(Intent.createChooser(it, "Share with"));
			    
			break;
		case R.id.buttonClose:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharevia);
		tf=Typeface.createFromAsset(getAssets(), "blkchcry.ttf");
		wa=(Button)findViewById(R.id.buttonWhatsApp);
		close=(Button)findViewById(R.id.buttonClose);
		share=(Button)findViewById(R.id.buttonShare);
		wa.setOnClickListener(this);
		close.setOnClickListener(this);
		share.setOnClickListener(this);

		extras = getIntent().getExtras();
		// Read once at creation; every share from this screen sends this same text.
		smsTxt=extras.getString("SMSData");
		wa.setTypeface(tf);
		close.setTypeface(tf);
		share.setTypeface(tf);
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		// Finishing on pause means returning from a chooser does not come back here.
		finish();
	}
	@Override
	protected void onStart() {
		
		super.onStart();
		
	}
	@Override
	protected void onStop()
	{
		
		super.onStop();
	}
}
