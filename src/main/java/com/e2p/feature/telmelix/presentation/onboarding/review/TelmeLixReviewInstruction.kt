package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.ColorRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixReviewInstruction: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixReviewInstruction {
    object TextColor : ColorRole
    object TextStyle : TypographyRole
}
