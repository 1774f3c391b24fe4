/*
 * Renders each VIP unlockable as a list row whose text and top icon are picked per enum value. The
 * adapter gives every view holder the economy manager and a theme resource. Binding maps the item
 * to a string resource and to a theme attribute, then resolves that attribute against the theme to
 * load the drawable.
 */
package io.wondrous.sns.vipbadges

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.aa.swipe.R
import com.meetme.util.androidx.recyclerview.AsyncDifferAdapterDelegate
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import androidx.core.content.ContextCompat
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.config.VipUnlockable

/**
 * dialogTheme is a theme resource id passed unchanged to every view holder, so the icons follow
 * that theme rather than the list's own context theme.
 */
internal class VipUnlockableAdapter(
    private val economyManager: EconomyManager,
    private val dialogTheme: Int
) : RecyclerListAdapter<VipUnlockable, VipUnlockableAdapter.ViewHolder>(
    AsyncDifferAdapterDelegate.createFactory(VipUnlockableDiffUtilCallback())
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sns_vip_unlockable_item, parent, false)
        return ViewHolder(view, economyManager, dialogTheme)
    }

    // VipUnlockable is an enum, so we can just use reference equality to quickly judge equality
    class VipUnlockableDiffUtilCallback : DiffUtil.ItemCallback<VipUnlockable>() {
        override fun areItemsTheSame(oldItem: VipUnlockable, newItem: VipUnlockable): Boolean = oldItem === newItem
        override fun areContentsTheSame(oldItem: VipUnlockable, newItem: VipUnlockable): Boolean = oldItem === newItem
    }

    internal class ViewHolder(
        view: View,
        private val economyManager: EconomyManager,
        private val dialogTheme: Int
    ) : RecyclerListViewHolder<VipUnlockable>(view) {

        /**
         * The !! makes a layout without this id fail when the holder is created, not later at bind
         * time.
         */
        private val unlockItemText: TextView = view.findViewById<TextView>(R.id.vip_badge_unlock_item)!!

        override fun bind(item: VipUnlockable, position: Int, items: List<Any>) {
            super.bind(item, position, items)

            unlockItemText.text = unlockText(item, itemView.resources, economyManager)
            // The icon goes in the top drawable slot at its intrinsic size, so it is drawn above
            // the text.
            unlockItemText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, loadIcon(item, dialogTheme, itemView.context), null, null)
        }

        private fun loadIcon(vipUnlockable: VipUnlockable, theme: Int, context: Context): Drawable {
            // Both when blocks are exhaustive over the enum with no else, so a new VipUnlockable
            // value will not compile until it has a mapping here and in unlockText.
            val iconAttributeId = when (vipUnlockable) {
                VipUnlockable.VIP_BADGE -> R.attr.snsBadgeNotificationVipUnlockedIcon
                VipUnlockable.ENTRANCE -> R.attr.snsBadgeNotificationEntranceUnlockedIcon
                VipUnlockable.VIP_GIFTS -> R.attr.snsBadgeNotificationGiftsUnlockedIcon
                VipUnlockable.CURRENCY_OFFERS -> R.attr.snsBadgeNotificationCurrencyUnlockedIcon
            }

            val typedValue = TypedValue()
            // The wrapper layers dialogTheme over the context's theme, and resolveRefs true
            // follows attribute references down to a final resource id.
            ContextThemeWrapper(context, theme).theme.resolveAttribute(iconAttributeId, typedValue, true)

            val id = typedValue.resourceId
            // The drawable is loaded with the unwrapped context, so only the attribute lookup
            // depends on dialogTheme. A null drawable becomes an IllegalArgumentException naming
            // the id.
            return ContextCompat.getDrawable(context, id) ?: throw IllegalArgumentException("Cannot load drawable $id")
        }

        private fun unlockText(vipUnlockable: VipUnlockable, resources: Resources, economyManager: EconomyManager): CharSequence {
            val textRes = when (vipUnlockable) {
                VipUnlockable.VIP_BADGE -> R.string.sns_vip_notification_unlocked_vip
                VipUnlockable.ENTRANCE -> R.string.sns_vip_notification_unlocked_entrance
                VipUnlockable.VIP_GIFTS -> R.string.sns_vip_notification_unlocked_gifts
                VipUnlockable.CURRENCY_OFFERS -> R.string.sns_vip_notification_unlocked_currency
            }

            // Only the currency text takes an argument, the economy manager's currency name.
            // getString returns plain text, while getText keeps any styling in the other
            // resources.
            return when (textRes) {
                R.string.sns_vip_notification_unlocked_currency ->
                    resources.getString(textRes, resources.getString(economyManager.currencyName))
                else -> resources.getText(textRes)
            }
        }
    }
}
