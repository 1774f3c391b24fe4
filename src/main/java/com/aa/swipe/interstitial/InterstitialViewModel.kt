/*
 * Holds one interstitial's display strings, all fixed at construction.
 */
package com.aa.swipe.interstitial

import com.aa.swipe.core.viewModel.BaseViewModel

class InterstitialViewModel(
    val title: String,
    val header: String,
    val subheader: String,
    val cta: String,
    val decline: String
) : BaseViewModel()
