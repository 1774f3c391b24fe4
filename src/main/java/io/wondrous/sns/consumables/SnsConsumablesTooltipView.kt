/*
 * Shows a short notice at the bottom of the screen that the user earned a boost amount, with an
 * optional icon. The static show builds the view, fills it through withImage and setEarnedText,
 * then passes it to a long toast. After layout, onLayout starts a one-shot slide: the view rises
 * by its own height, holds for two seconds, then slides back down. The animationStarted flag stops
 * later layout passes from restarting it.
 */
package io.wondrous.sns.consumables

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.aa.swipe.R

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.util.extensions.inflate

import java.text.NumberFormat
import java.util.Locale

class SnsConsumablesTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    companion object {

        @JvmStatic
        fun show(
            context: Context,
            imageLoader: SnsImageLoader,
            categoryType: ConsumablesProductCategoryType,
            boostValue: Int,
            imageUrl: String?
        ) {

            // A null imageUrl skips loading, so the icon keeps whatever the inflated layout gives
            // it.
            val view = SnsConsumablesTooltipView(context)
                .withImage(imageLoader, imageUrl)
                .setEarnedText(categoryType, boostValue)

            showToast(view)
        }

        fun showToast(view: SnsConsumablesTooltipView) {
            val toast = Toast(view.context)
            toast.view = view
            // Pins the toast to the bottom with no horizontal shift and keeps the toast's current
            // vertical offset.
            toast.setGravity(Gravity.BOTTOM, 0, toast.yOffset)
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        }
    }

    private val offsetY = resources.getDimensionPixelSize(R.dimen.sns_consumables_tooltip_offset_y)
    private val numberFormat = NumberFormat.getInstance(Locale.getDefault())
    private val iconView: ImageView
    private val descriptionView: TextView
    private var animationStarted = false

    init {
        inflate(R.layout.sns_consumables_tooltip_view, true)

        // Both lookups depend on the layout inflated just above, so they must come after the
        // inflate call. The !! throws if either id is absent.
        iconView = findViewById(R.id.sns_consumables_tooltip_consumables_view)!!
        descriptionView = findViewById(R.id.sns_consumables_tooltip_description)!!
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {

        super.onLayout(changed, l, t, r, b)
        // Runs on every layout pass, but startAnimations acts only on the first. By then
        // measuredHeight holds the real height to slide by.
        startAnimations()
    }

    fun createTranslationAnimator(
        valueFrom: Float,
        valueTo: Float,
        startDelay: Long = 0
    ): ObjectAnimator {

        // Animates the view's translationY property by name, moving it vertically relative to its
        // laid-out position.
        val animator = ObjectAnimator.ofFloat(
            this,
            "translationY",
            valueFrom,
            valueTo
        )

        animator.duration = 200
        animator.startDelay = startDelay

        return animator
    }

    fun withImage(
        imageLoader: SnsImageLoader,
        imageUrl: String?
    ): SnsConsumablesTooltipView {
        if (imageUrl != null) {
            imageLoader.loadImage(
                imageUrl,
                iconView
            )
        }
        return this
    }

    fun setEarnedText(
        categoryType: ConsumablesProductCategoryType,
        boostValue: Int
    ): SnsConsumablesTooltipView {

        // VIEWER products show the XP label, and every other category shows the SP label.
        val type = when (categoryType) {
            ConsumablesProductCategoryType.VIEWER -> R.string.sns_xp
            else -> R.string.sns_sp
        }

        // The amount is grouped for the default locale. For example, boostValue 1500 in an English
        // locale becomes "1,500" as the first format argument, with the unit label as the second.
        descriptionView.text = resources.getString(
            R.string.sns_you_earned,
            numberFormat.format(boostValue),
            resources.getString(type)
        )
        return this
    }

    fun startAnimations() {

        if (!animationStarted) {

            // The slide distance is the view's full height, so at the start and end the view sits
            // just below its laid-out position.
            val offset = measuredHeight.toFloat()

            val slideUpAnimator = createTranslationAnimator(offset, 0.0f)
            // The delay counts from the end of the slide-up, because the set plays the two
            // sequentially. The whole run is 200 + 2000 + 200 = 2400 ms.
            val slideDownAnimator = createTranslationAnimator(0.0f, offset, 2000)
            val set = AnimatorSet()
            set.playSequentially(slideUpAnimator, slideDownAnimator)
            set.start()

            animationStarted = true
        }
    }
}
