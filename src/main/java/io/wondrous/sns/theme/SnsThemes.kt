/*
 * Factory for attribute-based themes, callable from Java as a static method with an overload where
 * force defaults to true.
 */
package io.wondrous.sns.theme

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import io.wondrous.sns.theme.internal.SnsAttributeTheme
import kotlin.jvm.JvmOverloads

object SnsThemes {

    /**
     * Create a [SnsTheme] based on a theme attribute resolving.
     */
    @JvmStatic
    @JvmOverloads
    fun createAttributeTheme(
        @AttrRes themeAttrId: Int,
        @StyleRes themeDefaultResId: Int,
        force: Boolean = true
    ): SnsTheme {
        return SnsAttributeTheme(themeAttrId, themeDefaultResId, force)
    }
}
