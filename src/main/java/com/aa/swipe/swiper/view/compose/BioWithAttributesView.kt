/*
 * Hosts a Compose card inside a classic Android view. The bio item, both view models and the dark
 * flag are held as Compose states that callers set after construction. Content stays empty until
 * the item and both view models are non-null. Once they are, it hands the item and its text to the
 * reaction drawer view model and draws the card from both view models' collected state.
 */
package com.aa.swipe.swiper.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.fullscreen.BioItem
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.compose.BioWithAttributesCard
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class BioWithAttributesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Creates the composition as soon as the view is attached to a window, so states bound earlier
     * are drawn without any further call.
     */
    override val shouldCreateCompositionOnAttachedToWindow = true

    /**
     * Each input is a Compose state, so assigning its value after construction recomposes Content
     * with the new value.
     */
    val isDark = mutableStateOf(false)
    val viewModel = mutableStateOf<ReactionDrawerViewModel?>(null)
    val swiperViewModel = mutableStateOf<SwiperViewModel?>(null)
    val bioItem = mutableStateOf<BioItem?>(null)

    @Composable
    override fun Content() {
        val currentBioItem = bioItem.value
        val currentViewModel = viewModel.value
        val currentSwiperViewModel = swiperViewModel.value

        // Nothing is shown until all inputs have been bound
        if (currentBioItem == null ||
            currentViewModel == null ||
            currentSwiperViewModel == null
        ) {
            return
        }

        // The card and the reaction drawer view model both receive this same string.
        val bioContent = currentBioItem.toString()
        currentViewModel.updateBio(currentBioItem, bioContent)
        val reactionDrawerState by currentViewModel.state.collectAsState()
        val swiperState = currentSwiperViewModel.state.collectAsState()

        // Reactions are enabled only when both conditions hold: for example, reactionsEnabled true
        // with isSelectable false gives false.
        BioWithAttributesCard(
            reactionDrawerState = reactionDrawerState,
            bioContent = bioContent,
            isDark = isDark.value,
            onAction = { action -> currentViewModel.dispatchAction(action) },
            bioItem = currentBioItem,
            reactionsEnabled = swiperState.value.reactionsEnabled && currentBioItem.isSelectable,
        )
    }

    override fun getAccessibilityClassName(): String = BioWithAttributesView::class.java.name
}
