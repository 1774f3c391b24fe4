package survey.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

/**
 * A survey view that, besides the survey view model, also gets the swiper's view model.
 */
interface SwiperSurveyView {

    /**
     * This is not a SurveyView subtype, so implementations get none of its system bar defaults.
     * The swiper's view model is passed alongside the survey's.
     */
    fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel,
        swiperViewModel: SwiperViewModel,
    ): View
}
