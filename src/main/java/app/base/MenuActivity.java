/*
 * Serves as a shared base for screens that run fullscreen without a title bar and share one
 * options menu. onCreate sets the window flags, onCreateOptionsMenu inflates the menu, and
 * onOptionsItemSelected turns the chosen item into an Intent that a single startActivity call at
 * the end launches. Rate-us and exit act on their own and return early. Subclasses must call
 * super.onCreate before setContentView, because the no-title feature can only be requested before
 * content is added.
 */
package app.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.nornedor.bhagavadgitagujrati.JumpToBookmark;
import com.nornedor.bhagavadgitagujrati.R;
import com.nornedor.bhagavadgitagujrati.RemoveBookmark;

public abstract class MenuActivity extends BaseActivity {
    /**
     * Starts the intent and returns false instead of throwing when no installed activity can
     * handle it, so the caller can try a fallback.
     */
    private boolean tryStartActivity(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ex) {
            return false;
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    /**
     * Returns false on every path, after launching or finishing; unknown item ids launch nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i;

        switch (item.getItemId()) {
            case R.id.item_record_shlokas:
                i = new Intent(this, JumpToBookmark.class);
                break;
            case R.id.item_bookmark:
                i = new Intent(this, RemoveBookmark.class);
                break;
            case R.id.item_night_mode:
                i = new Intent("com.nornedor.bhagavadgitagujrati.PREFSNIGHTMODE");
                break;
            case R.id.item_descr:
                i = new Intent("com.nornedor.bhagavadgitagujrati.PREFS");
                break;
            case R.id.item_colours:
                i = new Intent("com.nornedor.bhagavadgitagujrati.PREFSCOLOUR");
                break;
            case R.id.item_about:
                i = new Intent("com.nornedor.bhagavadgitagujrati.ABOUTAPP");
                break;
            case R.id.item_rate_us:
                // Tries the store app's market URI first, then the web URL if no activity handles
                // that; a toast appears only when both fail.
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse("market://details?id=com.nornedor.bhagavadgitagujrati"));

                if (!tryStartActivity(marketIntent)) {
                    marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati"));

                    if (!tryStartActivity(marketIntent)) {
                        Toast.makeText(MenuActivity.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
                    }
                }

                // Returns here so the shared startActivity below is not reached with i unset.
                return false;
            case R.id.item_share:
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Download Srimad Bhagavad Gita in Gujrati Free!!!");
                i.putExtra(Intent.EXTRA_TEXT, "Srimad Bhagavad Gita in your phone with Gujrati Translation. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitagujrati");
                // Wraps the send intent in a chooser titled 'Share via', so the user picks the
                // target app each time.
                i = Intent.createChooser(i, "Share via");
                break;
            case R.id.item_exit:
                finish();
                return false;
            default:
                return false;
        }

        startActivity(i);

        return false;
    }
}
