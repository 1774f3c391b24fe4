/*
 * Shows one URL in a full-screen WebView under a toolbar titled with a label the caller supplies.
 * Callers build the launch Intent with createIntent or createIntentWithOptions, and onCreate reads
 * the URL, label and JavaScript flag back from its extras. The screen finishes at once when the
 * URL is missing or empty. The back key and the toolbar's up arrow both close it.
 */
package com.aa.swipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.aa.swipe.core.BaseActivity;
import com.aa.swipe.R;

import app.ui.res.ViewUtils;

public class WebViewActivity extends BaseActivity {
    private static final String EXTRA_ENABLE_JAVASCRIPT = "extraEnableJavascript";
    private static final String EXTRA_LABEL = "extraLabel";
    private static final String EXTRA_WEB_URL = "extraWebUrl";
    private WebView webView;

    public static Intent createIntent(Context context, String label, String url) {
        // JavaScript is switched on only when the URL ends with the url_path_terms string
        // resource, and any other URL opens without it. A null url throws NullPointerException
        // here.
        return createIntentWithOptions(context, label, url, url.endsWith(context.getString(R.string.url_path_terms)));
    }

    public static Intent createIntentWithOptions(Context context, String label,
        String url, boolean enableJavascript) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_WEB_URL, url);
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_ENABLE_JAVASCRIPT, enableJavascript);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Closes the screen instead of stepping back through the WebView's page history.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String webUrl = getIntent().getStringExtra(EXTRA_WEB_URL);
        if (TextUtils.isEmpty(webUrl)) {
            finish();
            // finish() does not end onCreate, so this return stops the toolbar and WebView from
            // being set up for a missing URL.
            return;
        }
        setupToolbar();
        // Defaults to false when the extra is absent, as it is for Intents not built by the
        // factory methods.
        boolean enableJavascript = getIntent().getBooleanExtra(EXTRA_ENABLE_JAVASCRIPT, false);
        this.webView = (WebView) findViewById(R.id.webView);
        if (enableJavascript) {
            this.webView.getSettings().setJavaScriptEnabled(true);
        }
        ViewUtils.configureWebView(this.webView);
        this.webView.loadUrl(webUrl);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    @NonNull
    public String getScreenName() {
        return "WebViewActivity";
    }

    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_LABEL));
        setSupportActionBar(toolbar);
        // getSupportActionBar() now returns the toolbar installed just above, so these calls have
        // a non-null target.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetsRelative(0, 0);
    }
}
