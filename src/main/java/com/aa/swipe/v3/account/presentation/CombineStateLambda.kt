package com.aa.swipe.v3.account.presentation

import com.aa.swipe.v3.account.presentation.components.CommunitiesActionModel
import app.featureflags.FeatureFlags

/**
 * Builds the communities action only when both feature switches are on, the local flag is set
 * and the new-message flag is not true.
 */
class CombineStateLambda(private val viewModel: AccountViewModel) :
    suspend (Boolean, Boolean?, Boolean) -> CommunitiesActionModel? {
    override suspend fun invoke(local: Boolean, newMessage: Boolean?, highlighted: Boolean): CommunitiesActionModel? =
            if (viewModel.phoenixFeatureProvider.isEnabled() && FeatureFlags.EvveTra.isEnabled() && local && newMessage != true) {
                // Config is read again on every call.
                CommunitiesActionModel(highlighted, viewModel.configManager.getConfig().getSettings().getCommunitiesConfig())
            } else {
                null
            }
}
