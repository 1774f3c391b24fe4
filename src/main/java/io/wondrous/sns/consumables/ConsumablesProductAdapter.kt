/*
 * Renders consumable products as grid cells with an image, a quantity label and an optional
 * promotion badge. Each holder looks up its views once and sends clicks on the whole cell for its
 * current item to the listener. On bind it loads the image, formats the quantity and styles the
 * badge. A custom promotion uses its own text and colours on the holder's rounded shape, and other
 * types take their styling from PromotionResources.
 */
package io.wondrous.sns.consumables

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meetme.util.android.DisplayUtils
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.ui.adapters.BaseProductAdapter
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.PromotionResources
import io.wondrous.sns.util.extensions.setVisible
import com.aa.swipe.R
import app.ui.res.ViewUtils

class ConsumablesProductAdapter(
    imageLoader: SnsImageLoader,
    private val onProductClickListener: OnProductClickListener<ConsumablesProduct>
) : BaseProductAdapter<ConsumablesProduct, ConsumablesProductAdapter.ConsumablesHolder>(imageLoader) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ConsumablesHolder(
        inflateView(
            R.layout.sns_consumables_item, parent
        ),
        onProductClickListener
    )

    inner class ConsumablesHolder(
        view: View,
        onProductClickListener: OnProductClickListener<ConsumablesProduct>
    ) : RecyclerListViewHolder<ConsumablesProduct>(view) {
        // The !! calls make a layout that lacks any of these ids fail when the holder is created,
        // not during bind.
        protected val productImageView: ImageView = view.findViewById(R.id.sns_consumables_menu_product_iv)!!
        val promotionView: TextView = view.findViewById(R.id.sns_consumables_menu_promotion_tv)!!
        val quantityView: TextView = view.findViewById(R.id.sns_consumables_menu_product_quantity_tv)!!
        // One drawable per holder is reused across binds, and each custom promotion overwrites its
        // colour. All eight radii, two per corner, use the same dimension, so every corner is
        // rounded equally.
        val promotionBackground = ShapeDrawable(
            RoundRectShape(
                FloatArray(8) {
                    itemView.context.resources.getDimension(R.dimen.sns_gift_menu_promotion_corner_radius)
                },
                null,
                null
            )
        )

        init {
            itemView.apply {
                ViewUtils.setOnClickListener(this) {
                    // If no item is set, the click is ignored.
                    item?.let { onProductClickListener.onProductClicked(it) }
                }
            }
        }

        override fun bind(item: ConsumablesProduct, position: Int, items: List<Any>) {
            super.bind(item, position, items)
            imageLoader.loadImage(
                item.productImageUrl,
                productImageView
            )

            quantityView.text = itemView.context.getString(R.string.sns_x_quantity, item.quantity)

            promotionView.apply {
                when (item.promotion.type) {
                    SnsProductPromotion.TYPE.UNDEFINED -> setVisible(false)
                    SnsProductPromotion.TYPE.CUSTOM -> item.promotion.text.let {
                        // The badge is hidden when the custom text is null, empty or longer than
                        // eight characters; for example, a nine-character text leaves it gone.
                        visibility = if (it.isNullOrEmpty() || it.length > MAX_PROMO_CUSTOM_TEXT_LENGTH) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        // An empty text also passes this check, so its colours are applied while
                        // the badge stays gone. Compound drawables and padding are cleared because
                        // a recycled view may still hold those from a predefined type.
                        if (it != null && it.length <= MAX_PROMO_CUSTOM_TEXT_LENGTH) {
                            text = it
                            setTextColor(item.promotion.textColor)
                            promotionBackground.paint.color = item.promotion.backgroundColor
                            background = promotionBackground
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            compoundDrawablePadding = 0
                        }
                    }
                    else -> PromotionResources.findByType(item.promotion.type).let {
                        setText(it.title)
                        setBackgroundResource(it.bgResource)
                        setCompoundDrawablesWithIntrinsicBounds(
                            it.compoundDrawablesLeft,
                            it.compoundDrawablesTop,
                            it.compoundDrawablesRight,
                            it.compoundDrawablesBottom
                        )
                        compoundDrawablePadding = DisplayUtils.dpToPx(itemView.context, it.compoundDrawablePadding).toInt()
                        setVisible(it.isVisible)
                    }
                }
            }
        }
    }

    private companion object {
        // Longer custom promotion texts are not shown
        private const val MAX_PROMO_CUSTOM_TEXT_LENGTH = 8
    }
}
