package io.wondrous.sns.theme

import androidx.annotation.AttrRes
import com.aa.swipe.R

/**
 * Theme attributes naming the live module's overlays: the library theme, then the overlays the
 * library and the app each set, applied in that order over a wrapped context.
 */
object ThemeOverlayIds {

    @AttrRes
    val snsLibraryTheme: Int = R.attr.snsLibraryTheme

    @AttrRes
    val libThemeOverlay1: Int = R.attr.snsLibThemeOverlay1

    @AttrRes
    val libThemeOverlay2: Int = R.attr.snsLibThemeOverlay2

    @AttrRes
    val libThemeOverlay3: Int = R.attr.snsLibThemeOverlay3

    @AttrRes
    val appThemeOverlay1: Int = R.attr.snsAppThemeOverlay1

    @AttrRes
    val appThemeOverlay2: Int = R.attr.snsAppThemeOverlay2

    @AttrRes
    val appThemeOverlay3: Int = R.attr.snsAppThemeOverlay3
}
