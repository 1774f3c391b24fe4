/*
 * Holds one page's content as resource ids, checked by the DrawableRes and StringRes annotations,
 * plus two Dp paddings.
 */
package app.pageitem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp

data class SizzleRealPageItem(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val titleFeature: Int,
    @StringRes val description: Int,
    val paddingBetweenImageAndText: Dp,
    val paddingBetweenTextAndIndicators: Dp,
)
