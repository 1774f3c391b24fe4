/*
 * Renders a core-values card inside a RecyclerView row by hosting Jetpack Compose content in a
 * ComposeView. The companion create builds that ComposeView and passes it to the constructor. bind
 * then maps the item's responses into display entries, reads the essay text and a preference flag,
 * and calls setContent so the card is drawn from those values. viewModel is lateinit and is
 * assigned only in bind, so it cannot be read before the first bind.
 */
package com.aa.swipe.swiper.view.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.fullscreen.CoreValuesItem
import com.app.swipe.main.AppPreferences
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.corevalues.presentation.swipe.CoreValueDisplay
import com.aa.swipe.v3.corevalues.presentation.swipe.CoreValuesSwipeCard

class CoreValuesComposeViewHolder(
    private val composeView: ComposeView,
    private val imageLoader: ImageLoader,
    private val context: Context,
    private val appConfiguration: AppPreferences,
) : RecyclerView.ViewHolder(composeView) {

    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SwiperViewModel

    fun bind(coreValuesItem: CoreValuesItem, viewModel: SwiperViewModel) {
        this.viewModel = viewModel
        // A missing attribute or responses list becomes an empty list. A response with name null
        // and text "Honesty" is shown as "Honesty". If url is "" and icons is ["a"], iconUrl is
        // "a". If both are blank or absent, iconUrl is null.
        val coreValues = coreValuesItem.coreValuesAttribute
        // At most three values are shown; a blank url falls back to the first icon
        val displayValues = coreValues?.responses?.map { response ->
            CoreValueDisplay(
                name = response.name ?: response.text ?: "",
                iconUrl = response.url?.takeIf { it.isNotBlank() }
                    ?: response.icons.firstOrNull()?.takeIf { it.isNotBlank() }
            )
        }?.take(3) ?: emptyList()
        val essayExplanation = coreValuesItem.essayText
        // A null essay becomes an empty string, so the card never receives null text.
        val essayExplanationToUse = essayExplanation.orEmpty()
        // The flag is inverted: when the top-padding-disabled preference is true, false is passed
        // on as enabled.
        val shouldAddTopPadding = !appConfiguration.coreValuesTopPaddingDisabled().value
        // setContent replaces the composition from any earlier bind, so a recycled holder shows
        // only the current item.
        composeView.setContent {
            SwipeTheme {
                CoreValuesSwipeCard(
                    values = displayValues,
                    explanation = essayExplanationToUse,
                    enabled = shouldAddTopPadding,
                )
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            imageLoader: ImageLoader,
            appConfiguration: AppPreferences,
        ): CoreValuesComposeViewHolder {
            // The card takes the row's full width, and its height follows the composed content.
            val composeView = ComposeView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
            return CoreValuesComposeViewHolder(
                composeView = composeView,
                imageLoader = imageLoader,
                context = parent.context,
                appConfiguration = appConfiguration,
            )
        }
    }
}
