/*
 * Renders one selectable list row with an optional drawable icon, an optional emoji, the item name
 * and a checkmark for the selected state. onBind stores the selected flag in checkIsSelected, and
 * applyThemeColors reads that stored flag, so colors match the row only when applied after onBind.
 * The resolved theme picks the tertiary or the default accent for the selected text and the
 * checkmark tint.
 */
package com.aa.swipe.onboarding.genericselect

import android.graphics.Typeface
import android.view.View

import androidx.core.content.ContextCompat

import com.aa.swipe.model.SelectableDefinition
import com.aa.swipe.onboarding.denominations.DenominationThemeHelper
import com.aa.swipe.profile.attributes.model.util.EmojiUtil
import com.aa.swipe.widget.recyclerview.RecyclerViewHolder
import com.aa.swipe.R

import com.aa.swipe.databinding.ListItemBinding

class GenericSelectViewHolder<T : SelectableDefinition>(binding:ListItemBinding, private val boldWhenSelected:Boolean): RecyclerViewHolder<T, ListItemBinding>(binding){
    /**
     * Holds the last newSelected from onBind; it starts false, so colors applied before any bind
     * give black text.
     */
    private var checkIsSelected = false
    /**
     * A null theme skips resolveTheme and takes the default accent branch.
     */
    fun applyThemeColors(theme: String?){
        // The denominations theme uses the tertiary accent instead of the default accent
        when(theme?.let { DenominationThemeHelper.resolveTheme(it) }){
            "CaptureDenominationsFragment" -> {
                when(checkIsSelected) {
                   true -> {
                       binding.vhGenericTextview.setTextColor(ContextCompat.getColor(itemView.context, R.color.tertiaryAccent))
                   }
                    false -> {
                        binding.vhGenericTextview.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }
                // The checkmark is tinted whether or not the row is selected; onBind alone decides
                // whether it is visible.
                binding.vhGenericCheckMark.setColorFilter(ContextCompat.getColor(itemView.context, R.color.tertiaryAccent))
            }
            else -> {
                when(checkIsSelected) {
                    true -> {
                        binding.vhGenericTextview.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
                    }
                    false -> {
                        binding.vhGenericTextview.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                    }
                }
                binding.vhGenericCheckMark.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            }
        }
    }
    override fun onBind(newEntity: T?, newSelected: Boolean) {
        // A null entity or a missing drawable yields 0, which hides the icon; only positive
        // resource ids are shown.
        val imageResource = newEntity?.drawable ?: 0
        binding.vhGenericIcon.apply {
            if (imageResource > 0){
                setImageResource(imageResource)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        val emojiResource = newEntity?.emojiDrawable
        binding.vhEmojiIcon.apply {
            // A null emoji hides the view; any other value is passed through
            // EmojiUtil.decodeEmojis before it is shown.
            if (emojiResource != null){
                setText(EmojiUtil.decodeEmojis(emojiResource))
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.vhGenericTextview.text = newEntity?.name
        binding.setCheckmarkVisible(newSelected)
        checkIsSelected = newSelected
        // Both branches set the typeface, so a row rebound after being bold goes back to normal.
        if (newSelected && boldWhenSelected) {
            binding.vhGenericTextview.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.vhGenericTextview.typeface = Typeface.DEFAULT
        }
    }
}
