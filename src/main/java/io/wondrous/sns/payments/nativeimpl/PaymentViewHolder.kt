/*
 * Shows one payment product as a list row: bind fills the value and cost labels with
 * locale-formatted amounts, mirrors the selection onto the row and its radio button, and shows the
 * discount and upsell labels only when they have text, while a tap on the row reports the bound
 * product through the callback.
 */
package io.wondrous.sns.payments.nativeimpl

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.payments.ProductSelectedCallback
import java.text.NumberFormat
import java.util.Locale
import com.aa.swipe.R
import app.ui.res.ViewUtils

internal class PaymentViewHolder(
    itemView: View,
    productSelectedCallback: ProductSelectedCallback
) : RecyclerView.ViewHolder(itemView) {

    private val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.sns_recharge_product_btn)!!
    private val valueView: TextView = itemView.findViewById(R.id.sns_value_textview)!!
    private val costView: TextView = itemView.findViewById(R.id.sns_cost_textview)!!
    private val upsellView: TextView = itemView.findViewById(R.id.sns_upsell_textview)!!
    private val discountView: TextView = itemView.findViewById(R.id.sns_discount_textview)!!
    /**
     * The default locale is read once, when the holder is created.
     */
    private val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())

    /**
     * Set by bind; a tap before the first bind would throw because the lateinit is uninitialized.
     */
    private lateinit var item: PaymentProduct

    init {
        // The listener reads item at tap time, so after rebinding it reports the newly bound
        // product.
        ViewUtils.setClickListener(itemView, View.OnClickListener {
            productSelectedCallback.onProductSelected(item)
        })
    }

    fun bind(product: PaymentProduct, isSelected: Boolean, currencyName: String) {
        this.item = product
        valueView.text = itemView.resources.getString(
            R.string.sns_recharge_account_value,
            numberFormat.format(product.exchangeValue.amount.toLong()),
            currencyName
        )
        costView.text = itemView.resources.getString(
            R.string.sns_recharge_account_cost,
            product.currency.symbol,
            numberFormat.format(product.purchaseValue.amount.toLong())
        )

        itemView.isSelected = isSelected
        radioButton.isChecked = isSelected

        setTextOrHide(discountView, product.discountText)
        setTextOrHide(upsellView, product.upsellText)
    }

    private fun setTextOrHide(textView: TextView, text: String?) {
        textView.text = text
        // Null and empty text both hide the view, and any text shows it again, which clears state
        // left over from a recycled row.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
