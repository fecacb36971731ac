package app.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view: an empty view that takes the calls the screens make.
 * No ad is served here.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /** With no ad to show, the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing here; the SDK's loadAd fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
