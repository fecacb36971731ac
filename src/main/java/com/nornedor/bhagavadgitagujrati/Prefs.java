/*
 * Shows the preferences defined in R.xml.preference, with a Save footer button that only closes
 * the screen. The preference framework stores each change as it is made, so Save writes nothing
 * itself. onPause also calls finish, so the screen ends when it is left rather than staying in the
 * back stack.
 */
package com.nornedor.bhagavadgitagujrati;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

public class Prefs extends PreferenceActivity { 
	
    @Override 
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        addPreferencesFromResource(R.xml.preference); 
        
        ListView lv = getListView();
        Button btn = new Button(this);
        btn.setText("Save");
        btn.setGravity(Gravity.CENTER_HORIZONTAL);
        btn.setTextAppearance(this, 2131492875) ;
        btn.setOnClickListener(new OnClickListener(){
        	@Override
			public void onClick(View v) {
				finish();
			}	
        });
        lv.addFooterView(btn);
        
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        finish(); 
    }
}
