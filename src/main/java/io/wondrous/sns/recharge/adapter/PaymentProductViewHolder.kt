/*
 * Renders one payment product row: an icon, the amount of currency it buys with the currency name,
 * the price with its currency symbol, and discount and upsell labels. bind stores the current item
 * so the click listener, set once in init, reports the product shown now, even though holders are
 * reused across positions. Amounts go through default-locale number formatting before Phrase fills
 * them into string templates.
 */
package io.wondrous.sns.recharge.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import io.wondrous.sns.SnsImageLoader
import res.IdRes
import io.wondrous.sns.recharge.OfferStrings
import io.wondrous.sns.recharge.PaymentProductSelectedCallback
import io.wondrous.sns.recharge.model.CurrencyPaymentProduct
import com.squareup.phrase.Phrase
import io.wondrous.sns.util.extensions.context
import io.wondrous.sns.util.extensions.getString
import io.wondrous.sns.util.extensions.setTextOrHideIfEmpty

import java.text.NumberFormat
import java.util.Locale

import app.ui.res.ViewUtils

internal class PaymentProductViewHolder(
    itemView: View,
    private val imageLoader: SnsImageLoader,
    callback: PaymentProductSelectedCallback
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Uses the device locale, so 1500 shows as "1,500" under an English locale and with other
     * grouping elsewhere.
     */
    private val numberFormat: NumberFormat =
        NumberFormat.getNumberInstance(Locale.getDefault())

    /**
     * Null until the first bind; a click before then does nothing.
     */
    private var product: CurrencyPaymentProduct? = null

    private val iconView: ImageView = itemView.findViewById(IdRes.sns_product_icon)
    private val exchangeView: TextView = itemView.findViewById(IdRes.sns_product_exchange)
    private val valueView: TextView = itemView.findViewById(IdRes.sns_product_value)
    private val upsellView: TextView = itemView.findViewById(IdRes.sns_product_upsell)
    private val discountView: TextView = itemView.findViewById(IdRes.sns_product_discount)

    init {
        // Installed once per holder; it reads product at click time, not at creation.
        ViewUtils.setOnClickListener(itemView, object : View.OnClickListener {
            override fun onClick(v: View) {
                product?.also {
                    callback.onProductSelected(it.product)
                }
            }
        })
    }

    fun bind(paymentProduct: CurrencyPaymentProduct) {
        product = paymentProduct
        imageLoader.loadImage(paymentProduct.product.productImageUrl, iconView)

        exchangeView.text = formatExchangeText(paymentProduct)
        valueView.text = formatValueText(paymentProduct)
        discountView.setTextOrHideIfEmpty(paymentProduct.product.discountText)
        upsellView.setTextOrHideIfEmpty(paymentProduct.product.upsellText)
    }

    /**
     * Fills the template's currency_amount and currency_name keys. Phrase throws if either key is
     * missing from the template.
     */
    private fun formatExchangeText(product: CurrencyPaymentProduct): CharSequence {
        val formattedAmount = numberFormat.format(product.product.exchangeValue.amount)
        val currencyName = getString(product.currencyName)

        return Phrase.from(context, OfferStrings.sns_payment_exchange)
            .put("currency_amount", formattedAmount)
            .put("currency_name", currencyName)
            .format()
    }

    /**
     * For symbol "$" and amount 4.99, the keys receive "$" and "4.99". The shared number format
     * keeps at most three fraction digits.
     */
    private fun formatValueText(product: CurrencyPaymentProduct): CharSequence {
        val currencySymbol = product.product.currency.getSymbol()
        val formattedPrice = numberFormat.format(product.product.purchaseValue.amount)

        return Phrase.from(context, OfferStrings.sns_payment_value)
            .put("currency_symbol", currencySymbol)
            .put("currency_amount", formattedPrice)
            .format()
    }
}
