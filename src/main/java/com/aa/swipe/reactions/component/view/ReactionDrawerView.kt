/*
 * Draws a swiper item's reaction pill from four flows that the host sets: whether reactions are
 * enabled, dark mode, the shared drawer view model and the item. Nothing is drawn until a view
 * model is set, reactions are enabled and the state holds a non-empty reaction list. Whether the
 * drawer is open is derived by comparing the view model's opened drawer id with this item's
 * context tracking id. Every view sharing one view model therefore agrees on which single drawer
 * is open.
 */
package com.aa.swipe.reactions.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import app.fullscreen.SwiperItem
import coil3.compose.AsyncImage
import com.aa.swipe.reactions.component.model.ReactionDrawerAction
import com.aa.swipe.reactions.component.model.ReactionDrawerState
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The reaction drawer of a swiper card item (ReactionDrawerBinder.bindDrawerState fills its
 * flows). Closed, it shows the first reaction as its handle; a tap opens it (the view model keeps
 * one drawer open at a time) and shows every reaction; picking one sends it for the item.
 */
class ReactionDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The composition is created on attach, so Content runs as soon as the view is in a window.
     */
    override val shouldCreateCompositionOnAttachedToWindow = true

    /**
     * Each input is a StateFlow collected in Content. Setting a value from outside recomposes the
     * drawer.
     */
    val reactionsEnabled = MutableStateFlow(false)
    val darkMode = MutableStateFlow(false)
    val viewModel = MutableStateFlow<ReactionDrawerViewModel?>(null)
    val userItem = MutableStateFlow<SwiperItem?>(null)

    @Composable
    override fun Content() {
        val enabled by reactionsEnabled.collectAsState()
        val dark by darkMode.collectAsState()
        val drawerViewModel by viewModel.collectAsState()
        val item by userItem.collectAsState()
        // Without a view model, Content returns before collecting any drawer state.
        val vm = drawerViewModel ?: return
        if (!enabled) return
        val state by vm.state.collectAsState()
        val loaded = state as? ReactionDrawerState.ReactionsLoaded ?: return
        val reactions = loaded.reactions.orEmpty()
        if (reactions.isEmpty()) return
        val drawerId = item?.contextTrackingId.orEmpty()
        // For example, with openedDrawerId "abc", only the view whose item id is "abc" shows the
        // full row; the others show only their handle.
        val isOpen = loaded.openedDrawerId == drawerId
        SwipeThemeV2 {
            // In dark mode the pill is black at 60% alpha, otherwise white at 90%. It has 24 dp
            // rounded corners and 4 dp of inner padding.
            Row(
                modifier = Modifier
                    .background(
                        if (dark) Color.Black.copy(alpha = 0.6f) else Color.White.copy(alpha = 0.9f),
                        RoundedCornerShape(24.dp),
                    )
                    .padding(4.dp),
            ) {
                // Closed, only the first reaction is shown, acting as the handle.
                val shown = if (isOpen) reactions else reactions.take(1)
                shown.forEach { reaction ->
                    AsyncImage(
                        model = reaction.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .padding(2.dp)
                            .clickable {
                                // A tap on a closed drawer opens it by drawerId, which replaces
                                // any other open id in the view model. A tap on an open drawer
                                // sends the tapped reaction with the item's tracking id, which is
                                // null when there is no item.
                                vm.dispatchAction(
                                    if (isOpen) ReactionDrawerAction.ReactionSelected(reaction, item?.contextTrackingId)
                                    else ReactionDrawerAction.DrawerOpened(drawerId),
                                )
                            },
                    )
                }
            }
        }
    }

    /**
     * Reports this class's own name to accessibility services.
     */
    override fun getAccessibilityClassName(): String = ReactionDrawerView::class.java.name
}
