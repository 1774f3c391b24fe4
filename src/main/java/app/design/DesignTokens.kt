/*
 * Groups the token sets; each property's default getter builds a new instance on every read, so
 * implementers override only the groups they change. The companion object implements the
 * interface, giving static access with the same defaults.
 */
package app.design

import button.BaseDALButtons
import button.ButtonStyles
import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography

interface DesignTokens {
    val shapes: ButtonStyles get() = BaseDALButtons()
    val borders: BorderTokens get() = BaseBorders()
    val shadows: ColorTokens get() = BaseDALColors()
    val cornerRadii: CornerRadii get() = BaseDALCornerRadii()
    val spacing: Spacing get() = BaseDALSpacing()
    val typography: Typography get() = BaseDALTypography()
    val state: StateValues get() = BaseDalState()
    val colors: ColorTokens get() = BaseDALColors()
    val buttons: ButtonStyles get() = BaseDALButtons()

    /** Static access to the default tokens (DesignTokens.colors, DesignTokens.spacing ...). */
    companion object : DesignTokens
}
