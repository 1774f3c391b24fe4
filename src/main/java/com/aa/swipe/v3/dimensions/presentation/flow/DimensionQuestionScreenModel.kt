/*
 * Groups what one question screen shows: its position in the sequence, whether progress and the
 * call-to-action appear, whether the call-to-action is enabled, titles, the selection limit and
 * the options.
 */
package com.aa.swipe.v3.dimensions.presentation.flow

import kotlinx.collections.immutable.ImmutableList

internal data class DimensionQuestionScreenModel(
    val questionNumber: Int,
    val questionCount: Int,
    val showProgress: Boolean,
    val showCta: Boolean,
    val appBarTitle: Int,
    val title: String,
    val subtitle: Int,
    val maxSelections: Int,
    val options: ImmutableList<DimensionOptionModel>,
    val isCtaEnabled: Boolean,
)
