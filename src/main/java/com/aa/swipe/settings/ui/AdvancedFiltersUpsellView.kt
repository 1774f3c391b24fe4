/*
 * Hosts a Compose row inside a classic view. bind() writes the view model and the divider flag
 * into state flows that Content collects. Calling bind before the composition exists, after it, or
 * again on reuse therefore updates what is shown.
 */
package com.aa.swipe.settings.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.vm.SettingsViewModel
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The settings upsell row for advanced filters (shown when SettingsViewModel.isShowAdvancedFilterUpsell);
 * a tap asks for the third-tier rate card, and a divider follows it when asked for.
 */
class AdvancedFiltersUpsellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The composition is created when the view is attached to a window, with no explicit call
     * needed.
     */
    override val shouldCreateCompositionOnAttachedToWindow = true

    /**
     * Stays null until bind is called; while it is null the row still draws, but a tap does
     * nothing.
     */
    private val settingsViewModel = MutableStateFlow<SettingsViewModel?>(null)
    private val showDivider = MutableStateFlow(false)

    @Composable
    override fun Content() {
        val viewModel by settingsViewModel.collectAsState()
        val divider by showDivider.collectAsState()
        SwipeThemeV2 {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel?.dispatchAction(SettingsAction.TierThreeCtaClicked) }
                    .padding(16.dp),
            ) {
                Text(text = stringResource(R.string.advanced_filters_upsell_title))
                Text(text = stringResource(R.string.advanced_filters_upsell_body))
                // The divider sits inside the clickable column, so its padded area also takes the
                // tap.
                if (divider) HorizontalDivider(modifier = Modifier.padding(top = 16.dp))
            }
        }
    }

    /**
     * Either value may change on each call and the latest values win; passing null detaches the
     * tap from any view model.
     */
    fun bind(viewModel: SettingsViewModel?, showDivider: Boolean) {
        settingsViewModel.value = viewModel
        this.showDivider.value = showDivider
    }

    /**
     * Accessibility services see this view's own class name.
     */
    override fun getAccessibilityClassName(): String = AdvancedFiltersUpsellView::class.java.name
}
