/*
 * Bottom sheet dialog that renders a list of menu items in a RecyclerView. Callers set menuItems,
 * layoutType, title and the click listener before the dialog is created, because onCreate reads
 * them once. onCreate drops invisible items, picks a grid or linear layout manager, and binds the
 * items through ContextMenuAdapter and MenuItemViewHolder. Clicks travel from the view holder
 * through the adapter's callback to onMenuItemClickListener.
 */
package com.meetme.util.android

import com.aa.swipe.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.wondrous.sns.theme.SnsFeatureTheme
import kotlin.math.min
import app.ui.res.ViewUtils

internal class ContextMenuBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    theme: Int = 0
) : BottomSheetDialog(context, theme) {

    /**
     * Must be assigned before onCreate runs; because it is lateinit, reading it unset throws.
     */
    lateinit var menuItems: List<MenuItem>

    var layoutType: Int = 0

    var title: String? = null

    var onMenuItemClickListener: OnMenuItemClick? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sns_bottom_sheet_context_menu)
        // Stretches the dialog window to fill the screen in both directions.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val recyclerView = findViewById<RecyclerView>(android.R.id.list)!!

        findViewById<TextView>(android.R.id.title)!!.apply {
            with(TextViews) { setTextAndHideIfEmpty(title) }
        }

        val visibleItems = ArrayList<MenuItem>()
        for (item in menuItems) {
            if (item.isVisible) {
                visibleItems.add(item)
            }
        }

        // Type 1 shows the items in a grid of up to three columns, anything else as a list
        val layoutManager = if (layoutType == 1) {
            // Columns equal the visible item count capped at three and never below one: 2 items
            // give 2 columns, 5 give 3, and an empty menu still gives 1.
            GridLayoutManager(context, min(visibleItems.size, 3).coerceAtLeast(1))
        } else {
            LinearLayoutManager(context)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = ContextMenuAdapter(context, visibleItems, layoutType, object: OnMenuItemClick {
            override fun onMenuItemClick(menuItem: MenuItem) {
                // Reads the listener at click time, so a listener assigned after onCreate is still
                // used.
                onMenuItemClickListener?.onMenuItemClick(menuItem)
            }
        })
    }

    private class ContextMenuAdapter(
        private val context: Context,
        private val menuItems: List<MenuItem>,
        layoutType: Int,
        private val clickListener: OnMenuItemClick
    ) : RecyclerView.Adapter<MenuItemViewHolder>() {

        /**
         * Only 0 (list) and 1 (grid) are accepted; any other type throws when the adapter is
         * created in onCreate.
         */
        private val layoutResId: Int = when (layoutType) {
            0 -> R.layout.sns_bottom_sheet_context_menu_item_list
            1 -> R.layout.sns_bottom_sheet_context_menu_item_grid
            else -> throw IllegalArgumentException("Invalid Context Menu Bottom Sheet Type")
        }

        /**
         * Inflates item views with a context wrapped in the sheet menu theme, built on first use
         * and reused for every row.
         */
        private val layoutInflater: LayoutInflater by lazy {
            val themedContext = SnsFeatureTheme(
                R.attr.snsSheetMenuStyle,
                R.style.Sns_MenuStyle,
                false
            ).wrap(context)
            LayoutInflater.from(themedContext)
        }

        override fun getItemCount() = menuItems.size

        fun getItem(position: Int) = menuItems[position]

        override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
            val view = layoutInflater.inflate(layoutResId, parent, false)
            return MenuItemViewHolder(view, clickListener)
        }
    }

    private class MenuItemViewHolder(itemView: View, private val listener: OnMenuItemClick) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(android.R.id.text1)!!
        private val iconView: ImageView = itemView.findViewById(android.R.id.icon)!!
        /**
         * Set by bind; a click before binding does nothing.
         */
        private var menuItem: MenuItem? = null

        init {
            ViewUtils.setClickListener(itemView) {
                menuItem?.apply {
                    listener.onMenuItemClick(item = this)
                }
            }
        }

        fun bind(item: MenuItem) {
            this.menuItem = item
            // Gives the row view the menu item's id.
            itemView.id = item.itemId
            titleView.text = item.title
            iconView.setImageDrawable(item.icon)
        }
    }

    interface OnMenuItemClick {
        fun onMenuItemClick(item: MenuItem)
    }
}
