package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of ContextualAttachmentTopic: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object ContextualAttachmentTopic {
    object Background : ColorRole
    object Body : TypographyRole
    object BodyColor : ColorRole
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object ContentPadding : SpacingRole
    object CornerRadius : CornerRadiusRole
    object MaxWidth : SpacingRole
    object Title : TypographyRole
    object TitleBodyGap : SpacingRole
    object TitleColor : ColorRole
}
