/*
 * Same badge lambda as MessagesBadgeComposables: a single stored composable that renders
 * BadgeTheme.DramerenMode whenever invoked.
 */
package com.aa.swipe.wrapper.messages

import androidx.compose.runtime.Composable
import com.aa.swipe.v3.design.components.badge.BadgeTheme
import com.aa.swipe.v3.design.components.badge.DramerenMode

internal object MessagesFragmentBadgeComposables {
    val badgeComposable: @Composable () -> Unit = {
        BadgeTheme.DramerenMode()
    }
}
