package io.wondrous.sns.ui.views.multistateview

import android.webkit.WebView

/** Never overrides: the WebView loads every url itself. */
object DoNotOverrideUrlLoadingHandler : (WebView, String) -> Boolean {
    override fun invoke(view: WebView, url: String): Boolean = false
}
