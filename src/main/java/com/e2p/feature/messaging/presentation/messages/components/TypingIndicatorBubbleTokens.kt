package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole

/**
 * DAL keys of TypingIndicatorBubbleTokens: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object TypingIndicatorBubbleTokens {
    object AnimationHeight : SpacingRole
    object AnimationWidth : SpacingRole
    object CornerRadius : CornerRadiusRole
    object HorizontalPadding : SpacingRole
    object VerticalPadding : SpacingRole
}
