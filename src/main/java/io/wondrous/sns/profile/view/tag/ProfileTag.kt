/*
 * Holds one profile tag's text sources, icon and category, and turns the first usable text source
 * into display strings, caching them on first use.
 */
package io.wondrous.sns.profile.view.tag

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ProfileTag(
    @StringRes val textId: Int = 0,
    @DrawableRes val iconResId: Int = 0,
    val textIds: List<Int>? = null,
    val text: String? = null,
    val texts: List<String>? = null,
    @StringRes val categoryResId: Int
) {
    /**
     * Declared in the class body, so this cache is not part of equals, hashCode or copy.
     */
    private var resolvedTexts: List<String>? = null

    fun resolveTexts(context: Context): List<String> {
        return resolvedTexts ?: buildTexts(context).also { resolvedTexts = it }
    }

    /**
     * Order of precedence: a non-zero textId, then textIds, then text, then texts; for example,
     * textId 0 with textIds of two ids gives two strings.
     */
    private fun buildTexts(context: Context): List<String> =
        textId.takeIf { it != 0 }?.let { resId ->
            listOf(context.getString(resId)) as List<String>
        } ?: textIds?.map { context.getString(it) } ?: text?.let { listOf(it) } ?: texts ?: listOf("")
}
