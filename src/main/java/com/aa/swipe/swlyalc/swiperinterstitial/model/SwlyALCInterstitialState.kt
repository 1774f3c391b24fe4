/*
 * Models what the interstitial screen can show: loading, a running bomb timer or a loaded rate
 * card, each copying title, subtitle, call-to-action and banner URL from a SwlyAlcModel into the
 * shared base fields.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.swlyalc.models.SwlyAlcModel
import java.util.Date

sealed class SwlyALCInterstitialState(
    val isLoading: Boolean, val title: String? = null, val subTitle: String? = null, val cta: String? = null, private val url : String? = null
) : MviState() {


    /**
     * The model is optional, so a Loading built with no argument has every text field null.
     */
    class Loading(swlyAlcModel: SwlyAlcModel? = null) : SwlyALCInterstitialState(
        isLoading = true, swlyAlcModel?.title, swlyAlcModel?.subTitle, swlyAlcModel?.cta, url = swlyAlcModel?.bannerUrl
    )

    /**
     * Holds endDate for the countdown; a null model leaves all text fields null.
     */
    class ShowBombTimer(val endDate: Date, swlyAlcModel: SwlyAlcModel?) : SwlyALCInterstitialState(
        isLoading = false, swlyAlcModel?.title, swlyAlcModel?.subTitle, swlyAlcModel?.cta, url = swlyAlcModel?.bannerUrl
    )

    /**
     * Only this state requires a model, and it turns a missing cta into an empty string, so cta is
     * never null here.
     */
    class RateCardLoaded(swlyAlcModel: SwlyAlcModel) : SwlyALCInterstitialState(
        isLoading = false, swlyAlcModel.title, swlyAlcModel.subTitle, swlyAlcModel.cta ?: "", url = swlyAlcModel.bannerUrl
    )
}
