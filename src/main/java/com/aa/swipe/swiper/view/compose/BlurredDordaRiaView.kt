/*
 * Draws BlurredDordaRia inside SwipeThemeV2 using a view model that is passed in through
 * setSwiperViewModel after construction. The view model is held in a StateFlow that Content
 * collects, so each new assignment recomposes the blurred content.
 */
package com.aa.swipe.swiper.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import com.aa.swipe.swiper.compose.BlurredDordaRia
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Uses a StateFlow so the Composable recomposes when the view model is first set.
 */
class BlurredDordaRiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The composition starts when the view is attached to a window, so Content reads whatever the
     * flow holds at that moment, whether or not a view model has been set yet.
     */
    override val shouldCreateCompositionOnAttachedToWindow = true

    /**
     * Holds null until setSwiperViewModel is called; BlurredDordaRia receives that null until
     * then.
     */
    private val swiperViewModel = MutableStateFlow<SwiperViewModel?>(null)

    @Composable
    override fun Content() {
        val swiperViewModelState by swiperViewModel.collectAsState()
        SwipeThemeV2 {
            BlurredDordaRia(
                viewModel = swiperViewModelState,
            )
        }
    }

    /**
     * Replaces any earlier view model. Setting the same instance again triggers nothing new,
     * because a StateFlow ignores equal values.
     */
    fun setSwiperViewModel(viewModel: SwiperViewModel) {
        swiperViewModel.value = viewModel
    }

    override fun getAccessibilityClassName(): String = BlurredDordaRiaView::class.java.name
}
