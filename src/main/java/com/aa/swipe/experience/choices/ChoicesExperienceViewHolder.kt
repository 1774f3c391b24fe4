/*
 * A RecyclerView row shows one choice card and animates the card's text and background colors
 * toward their selected or default values whenever it is bound. The holder keeps the color
 * resource ids it last animated to, and each new animation starts from those ids. Taps on the card
 * are passed to the listener together with the bound option and the holder's adapter position.
 */
package com.aa.swipe.experience.choices

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.model.CommunityXpOption
import androidx.core.content.ContextCompat
import databinding.ExperienceChoiceItemBinding
import app.ui.res.ViewUtils

class ChoicesExperienceViewHolder(
    private val binding: ExperienceChoiceItemBinding,
    private val listener: ChoicesOnClickListener,
    @ColorRes private val defaultTextColor: Int,
    @ColorRes private val selectedTextColor: Int,
    @ColorRes private val defaultBackgroundColor: Int,
    @ColorRes private val selectedBackgroundColor: Int
                               ) : RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {

    companion object {
        private const val DEFAULT_ANIMATION_DURATION = 200L
    }

    /**
     * These hold color resource ids, not resolved colors, and change to the target as soon as an
     * animation starts, so a rebind during a running animation starts from the last target, not
     * the color on screen.
     */
    private var currentTextColor: Int = defaultTextColor
    private var currentBackgroundColor: Int = defaultBackgroundColor

    init {
        ViewUtils.setClickListener(binding.itemChoicesExperienceOption, this)
    }

    // Animates between two color resources, passing each intermediate ARGB value to the callable
    fun animateColor(fromColor: Int, toColor: Int, callable: (Int) -> Unit) {
        val colorFrom = ContextCompat.getColor(itemView.context, fromColor)
        val colorTo = ContextCompat.getColor(itemView.context, toColor)
        val animator = ValueAnimator()
        with(animator) {
            setIntValues(colorFrom, colorTo)
            duration = DEFAULT_ANIMATION_DURATION
            // ArgbEvaluator blends each color channel on its own, whereas plain int interpolation
            // would blend the packed value as one number and produce unrelated hues.
            setEvaluator(ArgbEvaluator())
            addUpdateListener { callable(it.animatedValue as Int) }
        }
        animator.start()
    }

    /**
     * This always animates, even when the target matches the current ids; binding an unselected
     * row twice runs a 200 ms animation from the default colors to the same default colors.
     */
    fun animateViews(toText: Int, toBackground: Int) {
        animateColor(currentTextColor, toText) { binding.itemChoicesExperienceOptionCardText.setTextColor(it) }
        animateColor(currentBackgroundColor, toBackground) { binding.itemChoicesExperienceOption.setCardBackgroundColor(it) }
        currentTextColor = toText
        currentBackgroundColor = toBackground
    }

    fun bind(option: CommunityXpOption, selected: Boolean) {
        binding.option = option
        // This applies the new option to the views now instead of on the next frame, so a recycled
        // holder shows the right text at once.
        binding.executePendingBindings()
        if(selected) {
            animateViews(selectedTextColor, selectedBackgroundColor)
        } else {
            animateViews(defaultTextColor, defaultBackgroundColor)
        }
    }


    /**
     * The adapter position can be RecyclerView.NO_POSITION (-1) while the holder is being laid out
     * or removed, and the option may be null if bind was never called.
     */
    override fun onClick(p0: View?) = listener.onItemClicked(binding.option, adapterPosition)

    interface ChoicesOnClickListener {
        fun onItemClicked(item: CommunityXpOption?, position: Int)
    }

}
