/*
 * Gives the about-me module its own dialog factory type, adding nothing to the dialogs inherited
 * from RoadblockCommonDialogFactory.
 */
package io.wondrous.sns.profile.roadblock.module.aboutme

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.profile.roadblock.common.RoadblockCommonDialogFactory

class RoadblockAboutMeDialogFactory(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : RoadblockCommonDialogFactory(context, lifecycleOwner)
