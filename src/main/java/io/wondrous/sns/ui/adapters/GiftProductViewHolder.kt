/*
 * Binds one lockable video gift product into a gift menu cell and routes taps on it to listeners.
 * The cell background is a rounded shape recolored with the product's background color on every
 * bind, with light-gray pressed feedback. A locked product shows the lock icon and either a VIP
 * tier badge or a requirement text. An unlocked product shows its price, or a "free" label for
 * onboarding gifts, plus an optional promotion label. The three rounded drawables are built once
 * in init and reused across binds. Plain click, long click and hold behaviour depend on whether
 * the bound gift counts as standard.
 */
package io.wondrous.sns.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.StateSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.aa.swipe.R
import com.meetme.util.android.DisplayUtils
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.economy.LockableVideoGiftProduct
import io.wondrous.sns.util.extensions.data.LongClickAndHoldCallback
import io.wondrous.sns.util.extensions.setOnLongClickAndHoldListener
import java.util.Locale
import app.ui.res.ViewUtils

class GiftProductViewHolder(
    view: View,
    imageLoader: SnsImageLoader,
    listener: OnProductClickListener<LockableVideoGiftProduct>,
    @IdRes appCurrencyValueTv: Int,
    @IdRes realWorldCostTv: Int,
    @IdRes descriptionTv: Int,
    @IdRes productIv: Int,
    @IdRes vipPillTv: Int,
    @IdRes lockIcon: Int,
    @IdRes lockRequirement: Int
) : BaseProductAdapter.BaseProductViewHolder<LockableVideoGiftProduct>(
    view, imageLoader, listener, appCurrencyValueTv, realWorldCostTv, descriptionTv, productIv) {

    /**
     * These lookups are nullable because a layout may lack the view, so every use below goes
     * through a safe call.
     */
    private val vipPillView = view.findViewById<ImageView?>(vipPillTv)
    private val lockRequirementView = view.findViewById<TextView?>(lockRequirement)
    private val lockIconView = view.findViewById<View?>(lockIcon)
    /**
     * Both drawables share one RoundRectShape. The pressed one stays light gray, while
     * createBackground repaints the content one on every bind.
     */
    private val pressedShapeDrawable: ShapeDrawable
    private val contentShapeDrawable: ShapeDrawable

    /**
     * A single instance reused across binds; only custom promotions repaint and attach it.
     */
    private val promotionBgDrawable: ShapeDrawable

    init {
        // The item is read when the click happens, so the listener gets whatever is bound at that
        // moment, and a click with no item does nothing.
        ViewUtils.setClickListener(mClickableView) {
            getItem()?.let {
                this.listener.onProductClicked(it)
            }
        }
        val resources = mClickableView.context.resources
        createCornerShape(resources.getDimension(R.dimen.sns_gift_menu_item_bg_corner_radius)).let { shape ->
            contentShapeDrawable = ShapeDrawable(shape)
            pressedShapeDrawable = ShapeDrawable(shape).apply { paint.color = Color.LTGRAY }
        }
        // The promotion label uses its own corner radius dimension, separate from the cell
        // background's.
        promotionBgDrawable = ShapeDrawable(createCornerShape(resources.getDimension(R.dimen.sns_gift_menu_promotion_corner_radius)))
    }

    override fun bindItem(item: LockableVideoGiftProduct, position: Int, items: List<Any>) {
        super.bindItem(item, position, items)
        // A new wrapper drawable is made on each bind, but it wraps the same contentShapeDrawable,
        // so its color is whatever the latest bind set.
        mClickableView.background = createBackground(item.backgroundColor)
        if (!item.isUnlocked) {
            lockIconView?.isVisible = true
            appCurrencyValue.visibility = View.GONE
            promotionView?.isVisible = false
            // A positive vipTier selects a badge by matching SnsBadgeTier tiers 1 to 4; for
            // example, a value equal to SnsBadgeTier.TIER_3.tier shows sns_ic_bc_vip_tier_3, and
            // any other positive value hides the pill.
            if (item.vipTier > 0) {
                vipPillView?.let { imageIv ->
                    if (item.vipTier == SnsBadgeTier.TIER_1.tier) {
                        imageIv.setBackgroundResource(R.drawable.sns_ic_bc_vip_tier_1)
                        imageIv.visibility = View.VISIBLE
                    } else if (item.vipTier == SnsBadgeTier.TIER_2.tier) {
                        imageIv.setBackgroundResource(R.drawable.sns_ic_bc_vip_tier_2)
                        imageIv.visibility = View.VISIBLE
                    } else if (item.vipTier == SnsBadgeTier.TIER_3.tier) {
                        imageIv.setBackgroundResource(R.drawable.sns_ic_bc_vip_tier_3)
                        imageIv.visibility = View.VISIBLE
                    } else if (item.vipTier == SnsBadgeTier.TIER_4.tier) {
                        imageIv.setBackgroundResource(R.drawable.sns_ic_bc_vip_tier_4)
                        imageIv.visibility = View.VISIBLE
                    } else {
                        imageIv.visibility = View.GONE
                    }
                }
            } else if (item.name.isNullOrEmpty().not()) {
                lockRequirementView?.let {
                    it.text = item.name
                    it.visibility = View.VISIBLE
                }
            }
        } else {
            lockIconView?.isVisible = false
            vipPillView?.isVisible = false
            lockRequirementView?.isVisible = false
            if (item.isOnboardingGift) {
                // Clearing the compound drawables removes the currency icon, so only the
                // uppercased "free" text shows.
                appCurrencyValue.setCompoundDrawables(null, null, null, null)
                appCurrencyValue.text = itemView.context.getString(R.string.sns_live_gifts_free).toUpperCase(Locale.getDefault())
                appCurrencyValue.setTextColor(ContextCompat.getColor(itemView.context, R.color.sns_live_onboarding_first_free_gift_tooltip_color))
            }
            promotionView?.let { promotionView ->
                val type = item.promotion.type
                when (type) {
                    SnsProductPromotion.TYPE.UNDEFINED -> promotionView.visibility = View.GONE
                    SnsProductPromotion.TYPE.CUSTOM -> {
                        val promotionTitle = item.promotion.text
                        // A custom label is shown only when its text is non-empty and at most 8
                        // characters long: "SALE" is shown, while a 9-character title hides the
                        // view.
                        val isPromotionVisible = promotionTitle
                            .isNullOrEmpty()
                            .not() && promotionTitle!!.length <= 8
                        promotionView.visibility =
                            if (isPromotionVisible) View.VISIBLE else View.GONE
                        // An empty title also passes this check, but the view has already been set
                        // to GONE above.
                        if (promotionTitle != null && promotionTitle.length <= 8) {
                            promotionView.text = promotionTitle
                            promotionView.setTextColor(item.promotion.textColor)
                            promotionBgDrawable.paint.color = item.promotion.backgroundColor
                            promotionView.background = promotionBgDrawable
                            // This clears any icons and padding a preset promotion type left on a
                            // recycled view.
                            promotionView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            promotionView.compoundDrawablePadding = 0
                        }
                    }
                    else -> {
                        val promotionResources = PromotionResources.findByType(item.promotion.type)
                        promotionView.setBackgroundResource(promotionResources.bgResource)
                        promotionView.setCompoundDrawablesWithIntrinsicBounds(
                            promotionResources.compoundDrawablesLeft,
                            promotionResources.compoundDrawablesTop,
                            promotionResources.compoundDrawablesRight,
                            promotionResources.compoundDrawablesBottom)
                        // The preset padding is converted by DisplayUtils.toPixels and then
                        // truncated to an Int.
                        promotionView.compoundDrawablePadding = DisplayUtils.toPixels(itemView.context,
                            promotionResources.compoundDrawablePadding).toInt()
                        // Text and visibility are only assigned for presets other than
                        // PROMOTION_NONE.
                        if (promotionResources != PromotionResources.PROMOTION_NONE) {
                            promotionView.text = promotionResources.title
                            promotionView.visibility = if (promotionResources.isVisible) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * All eight radii, an x and a y value for each of the four corners, get the same value. The
     * null inset makes the shape fully filled.
     */
    private fun createCornerShape(cornerRadius: Float): RoundRectShape {
        val outer = FloatArray(8)
        for (i in outer.indices) {
            outer[i] = cornerRadius
        }
        return RoundRectShape(outer, null, null)
    }

    private fun createBackground(bgColor: Int): Drawable {
        contentShapeDrawable.paint.color = bgColor
        // On API 21 and later, pressedShapeDrawable is the ripple's mask, so the ripple stays
        // inside the rounded corners.
        return if (Build.VERSION.SDK_INT >= 21) {
            RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), contentShapeDrawable, pressedShapeDrawable)
        } else {
            StateListDrawable().let {
                // The pressed state must be added before the wildcard, because StateListDrawable
                // uses the first state that matches.
                it.addState(intArrayOf(android.R.attr.state_pressed), pressedShapeDrawable)
                it.addState(StateSet.WILD_CARD, contentShapeDrawable)
                it
            }
        }
    }

    // Standard gifts are batch-sent on hold; the others react to a long click instead.
    private fun isStandardGift(product: LockableVideoGiftProduct) =
            !product.isPremium && product.lottieAnimationUrl == null

    /**
     * Each hold callback re-checks isStandardGift on the currently bound item, so only standard
     * gifts start and stop batch gifting.
     */
    @Suppress("unused")
    fun setBatchGiftListener(giftBatchListener: OnGiftBatchListener<LockableVideoGiftProduct>) {
        val longClickListener = object : LongClickAndHoldCallback {
            override fun onHoldStart() {
                getItem()?.let { product ->
                    val isStandardGift = isStandardGift(product)
                    if (isStandardGift) {
                        giftBatchListener.startBatchGifting(product)
                    }
                }
            }

            override fun onHoldFinished() {
                getItem()?.let { product ->
                   val isStandardGift = isStandardGift(product)
                    if (isStandardGift) {
                        giftBatchListener.stopBatchGifting(product)
                    }
                }
            }
        }
        // The hold listener goes on the same view as the click handler set in init.
        mClickableView.setOnLongClickAndHoldListener(longClickListener, 1000L)
    }

    /**
     * The handler always returns true, so the long click is consumed even for standard gifts,
     * where nothing is reported.
     */
    fun setProductLongClickListener(listener: OnProductLongClickListener<LockableVideoGiftProduct>) {
        mClickableView.setOnLongClickListener {
            getItem()?.let { product ->
                if (!isStandardGift(product)) {
                    listener.onProductLongClicked(product)
                }
            }

            true
        }
    }

    companion object
}
