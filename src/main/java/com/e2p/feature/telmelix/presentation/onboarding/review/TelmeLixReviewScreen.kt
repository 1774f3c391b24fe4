package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of TelmeLixReviewScreen: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixReviewScreen {
    object Background : ColorRole
    object HeaderContentGap : SpacingRole
    object HeaderContentGapWithDisclaimer : SpacingRole
}
