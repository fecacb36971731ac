package app.ads;

/**
 * <p>
 * View resource ID constant.
 * </p>
 */
public abstract class ViewIds {
  /** A view resource ID. */
  public static final int viewId;

  static {
    // Fixed numeric resource id kept as a literal rather than taken from R.
    viewId = 2131165356;
  }
}
