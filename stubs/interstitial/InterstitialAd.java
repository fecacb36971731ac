package interstitial;

import android.app.Activity;
import android.content.Context;

import ads.LoadAdError;
import app.ads.AdRequest;

/**
 * Stand-in for the ad SDK's interstitial ad. No ad is served here: every load fails.
 */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        // Fails at once here; the SDK answers later.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public void show(Activity activity) {
    }
}
