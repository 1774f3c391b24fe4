package app.ui.res;

import android.view.View;
import android.view.ViewGroup;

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
   * Sets (or, with null, clears) the view's accessibility delegate.
   */
  public static void setDelegate(View view, View.AccessibilityDelegate delegate) {
    view.setAccessibilityDelegate(delegate);
  }

  /**
   * Hook called as a web view client finishes a page; like {@link #init()}, nothing to do here.
   */
  public static void onPageFinished(android.webkit.WebViewClient client, android.webkit.WebView view, String url) {}

  /**
   * Hook called before a web view loads a URL; like {@link #init()}, nothing to do here.
   */
  public static void onLoadUrl(android.webkit.WebView webView) {}

  /**
   * Keeps the pages a web view opens inside it (a plain WebViewClient) and lets them use DOM storage.
   */
  public static void configureWebView(android.webkit.WebView webView) {
    webView.setWebViewClient(new android.webkit.WebViewClient());
    webView.getSettings().setDomStorageEnabled(true);
  }
}
