/*
 * Wraps the AdvancedFilterTabs composable in an Android View so that View-based layouts can host
 * it. Three MutableState fields hold the filter list and the two click callbacks. Content reads
 * them, so assigning a new value from outside triggers recomposition. Until bound, the list is
 * empty and the callbacks do nothing, so only the preferences link and divider appear.
 */
package com.aa.swipe.swiper.view.advancedfilter

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.filter.model.AdvancedFilterModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class AdvancedFilterTabsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val advancedFilters: MutableState<ImmutableList<AdvancedFilterModel>> =
        mutableStateOf(persistentListOf())

    val onPreferencesClick: MutableState<() -> Unit> =
        mutableStateOf({})

    val onFilterClick: MutableState<(filterId: Int) -> Unit> =
        mutableStateOf({})

    override fun getAccessibilityClassName(): CharSequence =
        AdvancedFilterTabsView::class.java.name

    @Composable
    override fun Content() {
        // The composition is disposed when the view detaches from the window or when a pooling
        // container releases it. The strategy is set again on each composition of Content.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        AdvancedFilterTabs(
            filters = advancedFilters.value,
            onPreferencesClick = onPreferencesClick.value,
            onFilterClick = onFilterClick.value,
        )
    }
}
