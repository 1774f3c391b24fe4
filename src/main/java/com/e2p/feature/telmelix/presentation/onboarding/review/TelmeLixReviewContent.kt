package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixReviewContent: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixReviewContent {
    object GridHorizontalPadding : SpacingRole
    object InstructionTopPadding : SpacingRole
}
