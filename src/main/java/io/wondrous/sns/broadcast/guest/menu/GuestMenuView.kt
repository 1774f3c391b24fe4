/*
 * Shows the visible items of an Android Menu as a tappable RecyclerView list inside a frame
 * layout. setMenu filters the menu and installs a new adapter, whose rows are inflated with a
 * themed inflater and bound from each MenuItem's title, icon, enabled and checked flags. On a tap
 * the listener runs first, and then the row is rebound so any flags the listener changed are
 * shown.
 */
package io.wondrous.sns.broadcast.guest.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import com.meetme.util.androidx.recyclerview.SimpleAdapterDelegate
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.views.SnsFrameLayout

class GuestMenuView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) : SnsFrameLayout(context, attrs, defStyle) {

   private val itemsList: RecyclerView
   /**
    * Used only to wrap the context for row inflation, so rows take the sheet menu style while the
    * container layout uses the view's own context.
    */
   private val theme = SnsFeatureTheme(R.attr.snsSheetMenuStyle, R.style.Sns_MenuStyle, false)
   private val menuItemLayoutInflater = lazy {
      LayoutInflater.from(theme.wrap(context))
   }

   /**
    * Receives the tapped MenuItem; while it is null a tap only rebinds the row.
    */
   var listener: MenuItem.OnMenuItemClickListener? = null

   init {
      inflate(context, R.layout.sns_broadcast_guest_menu_view, this)
      itemsList = findViewById<RecyclerView>(R.id.sns_menu_items_list)!!
   }

   /**
    * Each call replaces the adapter, so the list mirrors the latest menu; hidden items are dropped
    * here, and a later visibility change takes effect only after another call.
    */
   fun setMenu(menu: Menu) {
      val menuItems = menu.children
         .filter { it.isVisible }
         .toList()
      itemsList.adapter = GuestMenuAdapter(R.layout.sns_bottom_sheet_context_menu_item_list)
         .apply { submitList(menuItems) }
   }

   private inner class GuestMenuAdapter(@LayoutRes private val layoutResId: Int) : RecyclerListAdapter<MenuItem, GuestMenuViewHolder>(SimpleAdapterDelegate.create()) {

      init {
         // Stable ids come from each MenuItem's itemId, as returned by getItemId below.
         setHasStableIds(true)
      }

      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestMenuViewHolder {
         return menuItemLayoutInflater
            .value
            .inflate(layoutResId, parent, false)
            .let(::GuestMenuViewHolder)
            .apply { setIsRecyclable(false) }
      }

      override fun getItemId(position: Int): Long = getItem(position).itemId.toLong()
   }

   private inner class GuestMenuViewHolder(view: View) : RecyclerListViewHolder<MenuItem>(view) {
      private val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
      private val icon: ImageView = view.findViewById<ImageView>(android.R.id.icon)!!

      init {
         // The row is rebound after the listener so a checked or enabled change made by the
         // listener shows up; NO_POSITION, meaning the row is no longer in the adapter, is
         // skipped.
         view.setOnClickListener {
            item?.let { item ->
               listener?.onMenuItemClick(item)
               if (adapterPosition != RecyclerView.NO_POSITION) {
                  itemsList.adapter?.notifyItemChanged(adapterPosition)
               }
            }
         }
      }

      override fun bind(item: MenuItem, position: Int, items: List<Any>) {
         super.bind(item, position, items)
         title.text = item.title
         icon.setImageDrawable(item.icon)
         itemView.isEnabled = item.isEnabled
         // A checked state appears only when the row's root view implements Checkable, and only
         // for items that are checkable.
         if (itemView is Checkable) {
            (itemView as Checkable).isChecked = item.isCheckable && item.isChecked
         }
      }
   }
}
