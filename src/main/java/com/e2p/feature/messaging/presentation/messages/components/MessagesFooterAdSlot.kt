package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of MessagesFooterAdSlot: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessagesFooterAdSlot {
    object BackgroundBrush : ColorRole
    object CornerRadius : CornerRadiusRole
    object Description : TypographyRole
    object DescriptionColor : ColorRole
    object DismissButtonSize : SpacingRole
    object DismissIconSize : SpacingRole
    object HorizontalPadding : SpacingRole
    object ItemSpacing : SpacingRole
    object OuterHorizontalMargin : SpacingRole
    object Title : TypographyRole
    object TitleColor : ColorRole
    object TitleDescriptionGap : SpacingRole
    object VerticalPadding : SpacingRole
}
