/*
 * Base for roadblock dialog fragments whose theme comes from injection. resolveTheme returns the
 * injected field, which stays null until injection sets it.
 */
package io.wondrous.sns.profile.roadblock.theme

import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.theme.material.SnsMaterialDialogFragment
import javax.inject.Inject
import kotlin.jvm.JvmField

abstract class RoadblockThemedDialogFragment : SnsMaterialDialogFragment() {

    @Inject
    @JvmField
    var theme: SnsTheme? = null

    override fun resolveTheme(): SnsTheme? {
        return theme
    }

}
