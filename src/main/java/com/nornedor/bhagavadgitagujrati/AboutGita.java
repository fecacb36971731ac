/*
 * Shows the Gita description screen: it inflates activity_about_gita, then loads MANGAL.TTF from
 * the assets folder and applies it to textView1 in that layout.
 */
package com.nornedor.bhagavadgitagujrati;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class AboutGita extends Activity {

    /** Called when the activity is first created. */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_gita);

        Typeface fontgu = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

        TextView tv = (TextView) findViewById(R.id.textView1);
        tv.setTypeface(fontgu);
    }
}
