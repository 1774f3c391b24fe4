package app.ui.res;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ViewUtils {

  /**
   * Has no body; calling it only triggers loading of this class.
   */
  public static void init() {}

  /**
   * Sets (or, with null, clears) the view's click listener.
   */
  public static void setOnClickListener(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  /**
   * Sets (or, with null, clears) the view's click listener; the form the screens call.
   */
  public static void setClickListener(View view, View.OnClickListener listener) {
    view.setOnClickListener(listener);
  }

  /**
   * Sets (or, with null, clears) the group's hierarchy change listener.
   */
  public static void setOnHierarchyChangeListener(ViewGroup view, ViewGroup.OnHierarchyChangeListener listener) {
    view.setOnHierarchyChangeListener(listener);
  }

  /**
   * Sets (or, with null, clears) the view's focus change listener.
   */
  public static void setOnFocusChangeListener(View view, View.OnFocusChangeListener listener) {
    view.setOnFocusChangeListener(listener);
  }

  /**
   * Called from a WebViewClient's onPageFinished before its own work; has no body, like init().
   */
  public static void onPageFinished(WebViewClient client, WebView view, String url) {}
}
