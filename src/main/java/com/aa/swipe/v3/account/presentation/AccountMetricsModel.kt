/*
 * Groups four Compose Dp measurements into one value type with equality by value.
 */
package com.aa.swipe.v3.account.presentation

import androidx.compose.ui.unit.Dp

data class AccountMetricsModel(
    val avatarSize: Dp,
    val avatarActionsTopOffset: Dp,
    val verticalSpacing: Dp,
    val tightSpacing: Dp,
)
