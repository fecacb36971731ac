package app.resources;

/**
 * <p>
 * View resource ID constants.
 * </p>
 */
public abstract class SpacingIds {
  public static final int firstId;

  public static final int secondId;

  static {
    // Two consecutive numeric view ids kept as literals rather than taken from R.
    firstId = 2131165370;
    secondId = 2131165371;
  }
}
