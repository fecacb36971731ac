/*
 * Holds three integer color resource IDs as constants, assigned once in the static initializer
 * when the class first loads.
 */
package app.resources;

/**
 * <p>
 * Drawable resource ID constants.
 * </p>
 */
public abstract class ColorIds {
  public static final int lightColorId;

  public static final int darkColorId;

  public static final int accentColorId;

  static {
    lightColorId = 2131099649;
    darkColorId = 2131099650;
    accentColorId = 2131099651;
  }
}
