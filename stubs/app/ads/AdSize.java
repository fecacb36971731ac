package app.ads;

/**
 * Stand-in for the ad SDK's banner sizes.
 */
public class AdSize {
    /**
     * No dimensions here, unlike the SDK's 320 by 50 dp BANNER.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
