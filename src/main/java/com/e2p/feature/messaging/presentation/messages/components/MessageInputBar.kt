package com.e2p.feature.messaging.presentation.messages.components

import com.e2p.dal.ColorRole
import com.e2p.dal.CornerRadiusRole
import com.e2p.dal.SpacingRole
import com.e2p.dal.TypographyRole

/**
 * DAL keys of MessageInputBar: the roles its composable reads from the design registries;
 * the defaults and app registrars attach providers to them.
 */
object MessageInputBar {
    object Background : ColorRole
    object BorderColor : ColorRole
    object BorderWidth : SpacingRole
    object CornerRadius : CornerRadiusRole
    /**
     * Color role for the input cursor; it registers no fallback.
     */
    object CursorColor : ColorRole
    object HintColor : ColorRole
    object HorizontalPadding : SpacingRole
    object MinHeight : SpacingRole
    object SmallDeviceSwDpThreshold : SpacingRole
    object Text : TypographyRole
    object TextColor : ColorRole
    object VerticalPadding : SpacingRole
}
