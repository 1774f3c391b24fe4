package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixReviewButtonGroup: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixReviewButtonGroup {
    object BottomPadding : SpacingRole
    object HorizontalPadding : SpacingRole
    object TopPadding : SpacingRole
}
