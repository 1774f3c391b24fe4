/*
 * Shows one special-offer product: the bonus amount with the app currency name, an upsell
 * description and a purchase button priced from the product. bind fills the three views and stores
 * the product. The button click forwards that stored product to the listener, so taps before bind,
 * or with no listener set, do nothing.
 */
package io.wondrous.sns.ui.views


import com.aa.swipe.R
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.wondrous.sns.data.model.Product
import io.wondrous.sns.util.extensions.inflate
import java.text.NumberFormat
import app.ui.res.ViewUtils

class SnsSpecialOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    interface Listener {
        fun onProductSelectListener(product: Product)
    }

    /**
     * Null until bind runs; the click handler skips the callback while it is null.
     */
    private var product: Product? = null

    private val bonusAmountView: TextView
    private val bonusDescriptionView: TextView
    private val purchaseButton: Button

    var listener: Listener? = null

    init {
        inflate(R.layout.sns_special_offer, true)
        bonusAmountView = findViewById(R.id.sns_bonus_amount)!!
        bonusDescriptionView = findViewById(R.id.sns_bonus_description)!!
        purchaseButton = findViewById(R.id.sns_bonus_purchase_btn)!!
        ViewUtils.setClickListener(purchaseButton) {
            product?.let { product ->
                listener?.onProductSelectListener(product)
            }
        }

        // Sample text for the layout editor preview, where no product is bound.
        if (isInEditMode) {
            purchaseButton.text = "Buy now for $4.99"
            bonusAmountView.text = "1,000 Credits"
            bonusDescriptionView.text = "Bonus description text"
        }
    }

    fun bind(product: Product, appCurrencyName: String) {
        // Example: an amount of 1000.0 with currency "Credits" becomes "1,000 Credits" in a locale
        // that groups thousands with commas; toLong drops any fractional part.
        bonusAmountView.text = String.format(
            "%s $appCurrencyName",
            NumberFormat.getInstance().format(product.exchangeValue.amount.toLong())
        )
        bonusDescriptionView.text = product.upsellText
        purchaseButton.text = resources.getString(R.string.sns_buyer_bonus_purchase_button, product.humanReadableCost)
        // Stored after the views are filled, so a later tap sends this product.
        this.product = product
    }
}
