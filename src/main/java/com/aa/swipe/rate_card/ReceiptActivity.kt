/*
 * Shows a purchase receipt passed in through the intent, styled for the given rate card type.
 * onCreate reads the type and receipt extras, wires the binding and fills it through bindReceipt.
 * Back, close and OK all set RESULT_OK before the activity finishes.
 */
package com.aa.swipe.rate_card

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.aa.swipe.core.BaseActivity
import com.aa.swipe.model.Receipt
import com.aa.swipe.R
import databinding.ActivityReceiptBinding

import java.text.SimpleDateFormat

class ReceiptActivity : BaseActivity(), ReceiptInteractor {
    private val TAG = "ReceiptActivity"
    private lateinit var rateCardType: RateCardType
    private lateinit var receipt: Receipt
    /**
     * readFormat parses the incoming payment date string and displayFormat renders it as
     * month/day/year.
     */
    private val readFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm")
    private val displayFormat = SimpleDateFormat("MM/dd/yyyy")

    /**
     * The first access, in onCreate after super.onCreate, sets the content view; reaching the
     * binding earlier would inflate the layout too soon.
     */
    private val binding: ActivityReceiptBinding by lazy {
        DataBindingUtil.setContentView<ActivityReceiptBinding>(
            this,
            R.layout.activity_receipt
        )
    }

    override val screenName: String
        get() = TAG

    @SuppressLint("SetTextI18n")
    fun bindReceipt(receipt: Receipt) {
        binding.reference.text = receipt.referenceNumber
        // A literal dollar sign is put before the total.
        binding.total.text = "$${receipt.orderTotalWithTax}"
        binding.purchasedPackage.text = intent.getStringExtra(EXTRA_PURCHASED_PACKAGE)
        val disclaimer = receipt.disclaimer
        // A null or empty disclaimer list leaves the view's layout text untouched; otherwise each
        // entry goes on its own line.
        if(disclaimer != null && disclaimer.isNotEmpty()) {
            binding.disclaimer.text = disclaimer.joinToString("\n")
        }
        val paymentDate = receipt.paymentDate
        if(paymentDate != null && paymentDate.isNotBlank()) {
            // A non-blank date that does not match readFormat makes parse throw a ParseException.
            val date = readFormat.parse(paymentDate)
            binding.purchasedDate.text = displayFormat.format(date)
        }
    }

    override fun onBackPressed() {
        // Pressing back reports the same RESULT_OK as the close and OK buttons.
        setResultOk()
        super.onBackPressed()
    }

    override fun onClose() {
        finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unrecognized type extra falls back to ELITE.
        rateCardType = RateCardType.fromValue(intent.getIntExtra(EXTRA_TYPE, -1)) ?: RateCardType.ELITE
        // The receipt extra is required: without it the lateinit receipt stays unset, and reading
        // it for bindReceipt throws UninitializedPropertyAccessException.
        intent.getParcelableExtra<Receipt>(EXTRA_RECEIPT)?.let { receipt = it }
        // Gives the layout this activity, so its buttons reach onClose and onOK.
        binding.interactor = this
        binding.drawables = RateCardDrawables(rateCardType)
        bindReceipt(receipt)
    }

    override fun onOK() {
        finishWithResult()
    }

    fun finishWithResult() {
        setResultOk()
        finish()
    }

    fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    companion object {
        private const val EXTRA_TYPE = "rateCardType"
        private const val EXTRA_RECEIPT = "receipt"
        private const val EXTRA_PURCHASED_PACKAGE = "purchasedPackage"
    }
}
