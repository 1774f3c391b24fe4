package app.ui.res;

public final class ViewUtils {

  /**
   * Has no body; calling it only triggers loading of this class.
   */
  public static void init() {}
}
