/*
 * Gives the first-name module dialog methods named for its own cases. Each one forwards directly
 * to the matching shared dialog of RoadblockCommonDialogFactory.
 */
package io.wondrous.sns.profile.roadblock.module.firstname

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.wondrous.sns.profile.roadblock.common.RoadblockCommonDialogFactory

class RoadblockFirstNameDialogFactory(
    context: Context,
    lifecycleOwner: LifecycleOwner
) : RoadblockCommonDialogFactory(context, lifecycleOwner) {

    fun showGenericErrorDialog() = showErrorDialog()

    fun showInappropriateNameDialog() = showInappropriateDialog()
}
