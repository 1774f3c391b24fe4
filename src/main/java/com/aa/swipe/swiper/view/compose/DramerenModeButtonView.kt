/*
 * Shows a Drameren mode search toggle and, after a tap, a bottom sheet of options, both driven by
 * a SwiperViewModel bound through a Compose state. The toggle's selected look follows the view
 * model's dramerenModeSelected flow. Whether the sheet is open is kept in local remembered state.
 * Tapping and choosing an option report to the view model through dispatchAction, and choosing or
 * dismissing closes the sheet.
 */
package com.aa.swipe.swiper.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import com.aa.swipe.swiper.compose.DramerenModeBottomSheet
import com.aa.swipe.swiper.compose.DramerenModeSearchToggle
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.aa.swipe.ui.compose.theme.SwipeTheme

class DramerenModeButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    override val shouldCreateCompositionOnAttachedToWindow = true

    /**
     * Nothing is drawn until this is set, and assigning it recomposes Content with the new view
     * model.
     */
    val viewModel = mutableStateOf<SwiperViewModel?>(null)

    @Composable
    override fun Content() {
        val vm = viewModel.value ?: return
        val isDramerenModeSelected by vm.dramerenModeSelected.collectAsState()
        // Because it is remembered, the open flag survives recompositions but starts closed again
        // whenever this part of the composition is rebuilt.
        val (showBottomSheet, setShowBottomSheet) = remember { mutableStateOf(false) }

        SwipeTheme {
            // A tap dispatches DramerenModeDropdownTapped, opens the sheet, then dispatches
            // DramerenModeDrawerDisplayed, in that order.
            DramerenModeSearchToggle(
                isSelected = isDramerenModeSelected,
                onClick = {
                    vm.dispatchAction(SwiperAction.DramerenModeDropdownTapped)
                    setShowBottomSheet(true)
                    vm.dispatchAction(SwiperAction.DramerenModeDrawerDisplayed)
                },
            )

            if (showBottomSheet) {
                // The sheet receives the same selected value as the toggle. Choosing an option
                // dispatches DramerenModeOptionSelected with that choice before the sheet is
                // hidden.
                DramerenModeBottomSheet(
                    isDramerenModeSelected = isDramerenModeSelected,
                    onOptionSelected = { selected ->
                        vm.dispatchAction(SwiperAction.DramerenModeOptionSelected(selected))
                        setShowBottomSheet(false)
                    },
                    onDismissRequest = {
                        setShowBottomSheet(false)
                    },
                )
            }
        }
    }

    override fun getAccessibilityClassName(): String = DramerenModeButtonView::class.java.name
}
