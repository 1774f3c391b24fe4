/*
 * Gives the gender module its own dialog factory type, adding nothing to the dialogs inherited
 * from RoadblockCommonDialogFactory.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.profile.roadblock.common.RoadblockCommonDialogFactory

class RoadblockGenderDialogFactory(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : RoadblockCommonDialogFactory(context, lifecycleOwner)
