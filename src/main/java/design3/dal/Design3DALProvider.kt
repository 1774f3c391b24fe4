/*
 * Implements DesignTokens with getters that construct a new BaseDALTypography or BaseDALColors on
 * every read.
 */
package design3.dal

import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALTypography
import app.design.ColorTokens
import app.design.DesignTokens
import app.design.Typography

class Design3DALProvider : DesignTokens {
    override val typography: Typography get() = BaseDALTypography()
    override val shadows: ColorTokens get() = BaseDALColors()
}
