/*
 * Collects modal dialog settings as mutable properties, meant to be set inside the lambda of
 * Context.modalDialog, and passes them all to SnsModalDialogFragment.newInstance in build().
 */
package io.wondrous.sns.fragment

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

class ModalBuilder(val context: Context) {
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    @DrawableRes var iconRes: Int? = null
    var tag: String? = null
    var body: CharSequence? = null
    var footnote: CharSequence? = null
    var primaryButtonText: CharSequence? = null
    var secondaryButtonText: CharSequence? = null
    var tertiaryButtonText: CharSequence? = null
    /**
     * Defaults are not dismissible, cancelable, themeRes 0, and null for every text, icon and tag
     * left unset.
     */
    var dismissible: Boolean = false
    var cancelable: Boolean = true
    @StyleRes var themeRes: Int = 0

    /**
     * Arguments are positional, so their order must match newInstance's parameters; tertiary text
     * and footnote come before secondary text.
     */
    fun build() = SnsModalDialogFragment.newInstance(
            title,
            subtitle,
            body,
            primaryButtonText,
            tertiaryButtonText,
            footnote,
            secondaryButtonText,
            cancelable,
            dismissible,
            iconRes,
            themeRes,
            tag
    )
}
