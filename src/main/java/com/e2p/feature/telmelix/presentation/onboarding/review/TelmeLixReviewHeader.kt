package com.e2p.feature.telmelix.presentation.onboarding.review

import com.e2p.dal.ColorRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of TelmeLixReviewHeader: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TelmeLixReviewHeader {
    object Body : TypographyRole
    object BodyColor : ColorRole
    object BottomPadding : SpacingRole
    object HorizontalPadding : SpacingRole
    object Title : TypographyRole
    object TitleBodyGap : SpacingRole
    object TitleColor : ColorRole
    object TopPadding : SpacingRole
    object VerticalPadding : SpacingRole
}
