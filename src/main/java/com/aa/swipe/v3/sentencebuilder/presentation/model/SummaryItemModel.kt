/*
 * Summary screen row: string-resource title, answer text and optional drawable icon.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SummaryItemModel(
    @StringRes val title: Int,
    val answer: String,
    @DrawableRes val icon: Int? = null,
)
