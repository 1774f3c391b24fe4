package design3.dal

import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALTypography
import app.design.ColorTokens
import design.DesignProvider
import design.Typography

class Design3DALProvider : DesignProvider {
    override fun typography(): Typography = BaseDALTypography()
    /**
     * Builds a new BaseDALColors on each call, returned as ColorTokens.
     */
    override fun shadows(): ColorTokens = BaseDALColors()
}
