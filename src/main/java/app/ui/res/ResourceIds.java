package app.ui.res;

/**
 * Static final int constants are inlined into callers at compile time.
 */
public final class ResourceIds {

  // Drawable resource id.
  public static final int iconResId = 2131231262;
}
