package com.e2p.feature.telmelix.presentation.norvarel

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of NorvaRelSelfieVerifiedDeleteDialog: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object NorvaRelSelfieVerifiedDeleteDialog {
    object Background : ColorRole
    object BadgeGap : SpacingRole
    object Body : TypographyRole
    object BodyColor : ColorRole
    object ButtonGap : SpacingRole
    object ButtonGroupTopGap : SpacingRole
    object Cancel : TypographyRole
    object CancelColor : ColorRole
    object CancelGap : SpacingRole
    object CloseIconPadding : SpacingRole
    object CloseIconSize : SpacingRole
    object ContentPadding : SpacingRole
    object CornerRadius : CornerRadiusRole
    object IconTextGap : SpacingRole
    object Title : TypographyRole
    object TitleBodyGap : SpacingRole
    object TitleColor : ColorRole
    object VerifiedBadgeSize : SpacingRole
}
