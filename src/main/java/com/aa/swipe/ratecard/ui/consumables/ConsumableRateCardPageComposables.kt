/*
 * Keeps composable lambdas for a consumable rate card page in one object: two empty column-scope
 * slots, and one that passes a ConnectionUiMapper and a selection flag to ConsumablePackage.
 */
package com.aa.swipe.ratecard.ui.consumables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import mapper.ConnectionUiMapper

object ConsumableRateCardPageComposables {
    val lambda1action: @Composable ColumnScope.() -> Unit = {}

    val lambda2title: @Composable ColumnScope.() -> Unit = {}

    val lambda3subTitle: @Composable (ConnectionUiMapper, Boolean) -> Unit = { model, isSelected ->
        ConsumablePackage(model, isSelected)
    }
}
