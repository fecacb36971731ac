package app.ads;

import com.nornedor.bhagavadgitagujrati.R;

/**
 * <p>
 * Layout resource ID constant.
 * </p>
 */
public abstract class LayoutIds {
  /** A layout resource ID. */
  public static final int layoutId;

  static {
    // Layout used for the in-app rating screen.
    layoutId = R.layout.activity_in_app_rate;
  }
}
