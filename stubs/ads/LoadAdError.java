package ads;

/**
 * Stand-in for the ad SDK's load error.
 */
public class LoadAdError {
}
