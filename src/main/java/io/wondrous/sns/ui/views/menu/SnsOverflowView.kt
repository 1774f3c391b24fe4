/*
 * Hosts the overflow RecyclerView and, on each setMenu call, builds a new adapter from the menu's
 * visible items. Row clicks are forwarded to whatever listener is set at the moment of the click.
 */
package io.wondrous.sns.ui.views.menu

import android.content.Context
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import io.wondrous.sns.views.SnsFrameLayout
import com.aa.swipe.R

class SnsOverflowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : SnsFrameLayout(context, attrs, defStyle) {

    private val recyclerView: RecyclerView

    init {
        FrameLayout.inflate(context, R.layout.sns_broadcast_menu_overflow, this)
        recyclerView = findViewById<RecyclerView>(R.id.sns_menu_items_list)!!
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    lateinit var visibleMenuItems: List<MenuItem>

    var listener: MenuItem.OnMenuItemClickListener? = null

    fun setMenu(menu: Menu, isLeftToRight: Boolean) {
        visibleMenuItems = menu.children.filter { it.isVisible }.toList()
        // The lambda reads listener only when a click happens, so a listener set after setMenu
        // still gets clicks.
        val adapter = SnsOverflowMenuAdapter(isLeftToRight) { listener?.onMenuItemClick(it) }.also {
            it.submitList(visibleMenuItems)
        }
        recyclerView.adapter = adapter
    }

}
