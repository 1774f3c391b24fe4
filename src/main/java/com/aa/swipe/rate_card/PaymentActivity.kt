/*
 * Runs a card-payment screen for a selected package: it checks the entered card details, encrypts
 * them, sends a payment request and opens a receipt screen on success. At start it asks the server
 * for an encryption key and, when a saved payment came in the intent, fills the form from it in
 * one-click mode. It also fetches taxes to show the total. The shared view model's
 * oneClickEligible flag decides whether validation runs, which fields are encrypted and what the
 * back and close actions do. The total computed from the tax reply is the amount later charged,
 * and three text watchers are attached only while the screen is resumed.
 */
package com.aa.swipe.rate_card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.WebViewActivity
import com.aa.swipe.api.ApiSecurity
import com.aa.swipe.billing.BillingErrorCode
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.request.IdentifyRequest
import com.aa.swipe.data.request.PaymentRequest
import com.aa.swipe.data.request.TaxesRequest
import com.aa.swipe.data.response.IdentifyResponse
import com.aa.swipe.data.response.PaymentResponse
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.Error
import com.aa.swipe.model.Package
import com.aa.swipe.model.Payment
import com.aa.swipe.model.Receipt
import com.aa.swipe.model.Taxes
import com.elvodex.util.AnalyticsTracker
import swipe.app.core.analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import analytics.AnalyticsKeys
import swipe.app.core.network.NetworkConfig
import app.api.ApiClient
import app.result.ApiResult
import swipe.app.core.databinding.ActivityPaymentBinding
import swipe.app.core.util.UrlUtils
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class PaymentActivity : Hilt_PaymentActivity(), PaymentInteractor {

    /**
     * Set only when the intent carries the package extra; setupDisclaimer, tax handling and
     * payment building all read it.
     */
    private lateinit var selectedPackage: Package
    /**
     * Decides the disclaimer text, the drawables, the purchase type sent to analytics and the
     * receipt screen's look.
     */
    private lateinit var rateCardType: RateCardType
    /**
     * Amount sent with the payment: the package price plus the last applied tax. It stays 0 until
     * applyTaxes has run.
     */
    private var totalPrize = 0f
    /**
     * Server-supplied key from the identify call; null until that call succeeds, and submission is
     * refused while it is null or empty.
     */
    private var keyToEncrypt: String? = null
    /**
     * Saved payment from the intent. While it is non-null and the form is in manual-entry mode,
     * back and close restore it instead of leaving.
     */
    private var payment: Payment? = null
    private lateinit var impressionId: String
    private lateinit var textChangeListener: ExpTextWatcher

    @Inject
    lateinit var networkConfig: Provider<NetworkConfig>

    /**
     * The layout is inflated and set as content on first access, so the binding must not be
     * touched before onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityPaymentBinding>(this, R.layout.activity_payment)
    }

    private val TAG = "PaymentActivity"

    override fun getTag(): String = TAG

    /**
     * Any result from the receipt screen ends this screen with RESULT_OK, whatever result code the
     * receipt screen returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RECEIPT_REQUEST_CODE) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        // Effectively true when a saved payment exists and the form is not showing it (the user
        // chose to enter a new card), so back returns to the saved card rather than leaving.
        if (payment != null && (payment == null || binding.viewModel!!.oneClickEligible.value != true)) {
            fillSavedPayment()
        } else {
            trackPaymentDismissed()
            super.onBackPressed()
        }
    }

    override fun onClose() {
        // Same rule as back: with a saved payment and manual entry showing, close hides the
        // keyboard and restores the saved card.
        if (payment != null && (payment == null || binding.viewModel!!.oneClickEligible.value != true)) {
            hideKeyboard()
            fillSavedPayment()
        } else {
            trackPaymentDismissed()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<Package>(EXTRA_PACKAGE)?.let {
            selectedPackage = it
        }
        // An unknown or missing type value (default -1) falls back to ELITE.
        rateCardType = RateCardType.fromValue(intent.getIntExtra(EXTRA_TYPE, -1)) ?: RateCardType.ELITE
        impressionId = intent.getStringExtra(EXTRA_IMPRESSION_ID) ?: ""
        payment = intent.getParcelableExtra(EXTRA_PAYMENT)
        // The view model must be bound before setupDisclaimer and fillSavedPayment, which write
        // into it and into the bound views.
        binding.interactor = this
        binding.viewModel = PaymentViewModel()
        binding.drawables = RateCardDrawables(rateCardType)
        setupDisclaimer()
        // Starts the identify call early so the encryption key is likely present by the time the
        // user submits.
        requestIdentify()
        fillSavedPayment()
        textChangeListener = ExpTextWatcher()
        trackPurchaseEvent(AnalyticsEvent.PAYMENT_SCREEN_VIEW, impressionId)

        // onSaveInstanceState always stores this flag, so any recreation from saved state closes
        // the screen instead of rebuilding it.
        if (savedInstanceState?.getBoolean(NEED_TO_RECONSTRUCT) == true) {
            finish()
        }
    }

    override fun onPause() {
        // Screen capture is blocked only while resumed; the flag is cleared here and added again
        // in onResume.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Watchers are removed here because onResume adds them each time; without this they would
        // stack and run twice.
        binding.rateCardCcForm.ccExp.removeTextChangedListener(textChangeListener)
        binding.rateCardCcForm.ccZipCode.removeTextChangedListener(zipCodeWatcher)
        binding.rateCardCcForm.ccNumber.removeTextChangedListener(creditCardWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding.rateCardCcForm.ccExp.addTextChangedListener(textChangeListener)
        binding.rateCardCcForm.ccZipCode.addTextChangedListener(zipCodeWatcher)
        binding.rateCardCcForm.ccNumber.addTextChangedListener(creditCardWatcher)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(NEED_TO_RECONSTRUCT, true)
    }

    /**
     * Shared by submit and update-info so that taps on either within 500 ms of the last accepted
     * tap are ignored.
     */
    private var lastClickedTime: Long = 0

    fun setKeyToEncrypt(response: IdentifyResponse) {
        keyToEncrypt = response.encryptionKey
    }
    override fun onSubmitPayment() {
        // Debounce: a second tap within 500 ms does nothing.
        if (SystemClock.elapsedRealtime() - lastClickedTime < 500) return

        lastClickedTime = SystemClock.elapsedRealtime()

        // Without a key the request cannot be encrypted; the dialog closes the screen when
        // dismissed.
        if (keyToEncrypt.isNullOrEmpty()) {
            val msg = getString(R.string.load_failed_message)
            showDialog(true, msg)
            return
        }

        if (validateForm()) {
            trackPurchaseEvent(AnalyticsEvent.PURCHASE_INITIATED, impressionId)
            val disposable = ApiClient.getInstance().send(buildPaymentRequest())
                .subscribeOn(h.c.s.a_2.c())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The button is disabled for the request's duration and enabled again only on
                    // failure; on success the receipt screen follows.
                    binding.continueBtn.isEnabled = false
                    binding.progressIndicator.visibility = View.VISIBLE
                }
                .subscribe({ dataResponse ->
                    binding.progressIndicator.visibility = View.GONE
                    val response = dataResponse.data as PaymentResponse
                    val receipt = response.receipt
                    // Success needs both the success flag and a receipt; otherwise the server's
                    // errors go to the error dialog.
                    if (response.isSuccess && receipt != null) {
                        showReceipt(receipt)
                    } else {
                        binding.continueBtn.isEnabled = true
                        showPurchaseError(response.errors)
                    }
                }, {
                    binding.continueBtn.isEnabled = true
                    binding.progressIndicator.visibility = View.GONE
                    showPurchaseError(null)
                    Timber.e(it)
                })
            addDisposable(disposable)
        }
    }

    /**
     * Switches to manual entry: clears name, number and expiry and turns one-click off. CVN and
     * zip keep their values, and payment stays set so back can restore it.
     */
    override fun onUpdatePaymentInfo() {
        if (SystemClock.elapsedRealtime() - lastClickedTime < 500) return

        lastClickedTime = SystemClock.elapsedRealtime()

        binding.viewModel!!.apply {
            oneClickEligible.value = false
            ccName.value = ""
            ccNumber.value = ""
            ccExp.value = ""
            notifyChange()
        }
    }

    /**
     * Checks fields in order and marks only the first invalid one with an error and focus.
     * One-click mode skips all checks.
     */
    private fun validateForm(): Boolean {
        if (binding.viewModel!!.oneClickEligible.value == true) return true

        clearErrors()

        // The length includes the spaces the card watcher inserts, so "1234 5678 9012" (14
        // characters) fails and 12 digits plus two spaces are not enough.
        if ((binding.viewModel?.ccNumber?.value?.length ?: 0) < 15) {
            binding.rateCardCcForm.ccNumber.error = getString(R.string.payment_credit_card_error)
            binding.rateCardCcForm.ccNumber.requestFocus()
        } else if ((binding.viewModel?.ccName?.value ?: "").isEmpty()) {
            binding.rateCardCcForm.ccName.error = getString(R.string.payment_name_error)
            binding.rateCardCcForm.ccName.requestFocus()
        } else if ((binding.viewModel?.ccExp?.value ?: "").isEmpty() || !isValidExpiry(binding.viewModel?.ccExp?.value!!)
        ) {
            binding.rateCardCcForm.ccExp.error = getString(R.string.payment_exp_error)
            binding.rateCardCcForm.ccExp.requestFocus()
        } else if ((binding.viewModel?.ccCVN?.value ?: "").length < 3) {
            binding.rateCardCcForm.ccCnv.error = getString(R.string.payment_cvn_error)
            binding.rateCardCcForm.ccCnv.requestFocus()
        } else if ((binding.viewModel?.ccZipcode?.value ?: "").isEmpty()) {
            binding.rateCardCcForm.ccZipCode.error = getString(R.string.payment_zip_error)
            binding.rateCardCcForm.ccZipCode.requestFocus()
        } else {
            return true
        }
        return false
    }

    // Expects "MM/YYYY" with a year before seven years from now
    private fun isValidExpiry(exp: String): Boolean {
        // Exactly one slash is required; "05/20/27" splits into three parts and is rejected.
        if (exp.contains("/") && exp.split("/").size == 2) {
            try {
                val parts = exp.split("/")
                val month = parts[0].toInt()
                val year = parts[1].toInt()
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                return month <= 12 && year > 1000 && year < (currentYear + 7)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
        return false
    }

    /**
     * Sent when the user leaves without paying; carries only the rate card impression id.
     */
    private fun trackPaymentDismissed() {
        val params = HashMap<String, String>()
        params["RateCardImpressionId"] = impressionId
        AnalyticsTracker.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.PAYMENT_DISMISSED)
                .setParams(params)
                .build()
        )
    }

    /**
     * Analytics receives the first error's display message (or an empty one) formatted as a
     * purchase failure. The dialog shows that message when present, otherwise the generic
     * load-failed text.
     */
    private fun showPurchaseError(errors: Array<Error>?) {
        trackPurchaseEvent(AnalyticsEvent.PURCHASE_FAILED, impressionId, BillingErrorCode.PurchaseFailed.formatMessage(errors?.firstOrNull()?.displayMessage?: ""))
        val alertDialogBuilder = AlertDialog.Builder(this)
        if (errors != null && errors.isNotEmpty() && !errors[0].displayMessage.isNullOrEmpty()) {
            alertDialogBuilder.setMessage(errors[0].displayMessage)
        } else {
            alertDialogBuilder.setMessage(getString(R.string.load_failed_message))
        }
        alertDialogBuilder.setPositiveButton(android.R.string.ok, null)

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Purchase completion is tracked and reported to MemberManager before the receipt opens, so it
     * happens even if the receipt screen never returns.
     */
    private fun showReceipt(receipt: Receipt) {
        trackPurchaseEvent(AnalyticsEvent.PURCHASE_COMPLETED, impressionId)
        MemberManager.onPurchaseCompleted()
        startActivityForResult(
            ReceiptActivity.createIntent(
                this,
                rateCardType,
                receipt,
                selectedPackage.description
            ), RECEIPT_REQUEST_CODE
        )
    }

    /**
     * The dialog only closes the activity when exitOnClose is true and the user taps OK.
     */
    private fun showDialog(exitOnClose: Boolean, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setTitle(R.string.load_failed_title)
        builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
            dialog.dismiss()
            if (exitOnClose) finish()
        }
        val dialog = builder.create()
        dialog.show()

    }

    /**
     * Adds the payment type, the one-click flag as text ("true", "false" or "null"), the
     * impression id and error message when given, the purchase type and this screen's tag as
     * origin.
     */
    private fun trackPurchaseEvent(
        type: AnalyticsEvent,
        impressionId: String?,
        errorMessage: String? = null
    ) {
        val params = HashMap<String, String>()
        params[AnalyticsKeys.PAYMENT_TYPE] = "CreditCard"
        params[AnalyticsKeys.ONE_CLICK] = binding.viewModel?.oneClickEligible?.value.toString()
        impressionId?.let {
            params[AnalyticsKeys.RATE_CARD_IMPRESSION_ID] = impressionId
        }
        errorMessage?.let {
            params[AnalyticsKeys.ERROR_MESSAGE] = errorMessage
        }
        // PREMIUM and ELITE count as subscriptions; every other rate card type is reported as
        // consumable.
        if (rateCardType == RateCardType.PREMIUM || rateCardType == RateCardType.ELITE) {
            params[AnalyticsKeys.PURCHASE_TYPE] = AnalyticsKeys.VALUE_SUBSCRIPTION
        } else {
            params[AnalyticsKeys.PURCHASE_TYPE] = AnalyticsKeys.VALUE_CONSUMABLE
        }

        params[AnalyticsKeys.ORIGIN] = getTag()

        AnalyticsTracker.getInstance().track(
            AnalyticsEventBuilder()
                .setEvent(type)
                .setParams(params)
                .build()
        )
    }

    // Inserts the "/" after the two month digits
    inner class ExpTextWatcher : TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (count == 1 && s.length == 2) {
                binding.rateCardCcForm.ccExp.setText("$s/")
                binding.rateCardCcForm.ccExp.setSelection(3)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Puts the saved card into the form in one-click mode and requests taxes with no zip code. It
     * does nothing when there is no saved payment.
     */
    private fun fillSavedPayment() {
        payment?.let { payment ->
            binding.viewModel?.apply {
                oneClickEligible.value = true
                ccNumber.value = payment.getAccountNumberMasked()
                ccName.value = payment.getAccountHolderName() ?: ""
                // Builds the expiry as month/year so it matches the split on "/" used when the
                // request is built.
                ccExp.value = "${payment.getExpirationMonth()}/${payment.getExpirationYear()}"
                notifyChange()
                fetchTaxes(null)
            }
        }
    }

    /**
     * In one-click mode a failed tax call either drops the saved payment and switches to manual
     * entry (when the server reports a missing postal code) or shows a dialog that closes the
     * screen. Every other reply recomputes the total.
     */
    private fun applyTaxes(dataResponse: ApiResult<Taxes>) {
        if (binding.viewModel!!.oneClickEligible.value == true && !dataResponse.isSuccessful) {
            if (dataResponse.errorMessage.contains("Missing postal code.")) {
                payment = null
                onUpdatePaymentInfo()
            } else {
                val msg = getString(R.string.load_failed_message)
                showDialog(true, msg)
            }
        } else {
            // The total restarts from the package price on each reply, so repeated zip lookups do
            // not add tax twice. Example: price 9.99 with totalTax 0.80 gives 10.79 and the
            // with-tax text; no terms or zero tax shows the zero-tax text.
            totalPrize = selectedPackage.price
            val taxes = dataResponse.data
            if (taxes != null && taxes.terms.isNotEmpty()) {
                totalPrize += taxes.totalTax
                binding.disclaimerTotal.text =
                    if (taxes.totalTax > 0) getString(
                        R.string.payment_total_price_with_tax,
                        totalPrize,
                        taxes.totalTax
                    )
                    else getString(R.string.payment_total_price_with_zero_tax, totalPrize)
            } else {
                binding.disclaimerTotal.text =
                    getString(R.string.payment_total_price_with_zero_tax, totalPrize)
            }
        }
    }

    /**
     * Shows the pre-tax price at once, then builds the disclaimer for the rate card type and makes
     * its ending clickable to open the terms of use.
     */
    private fun setupDisclaimer() {
        binding.disclaimerTotal.text =
            getString(R.string.payment_total_price_without_tax, selectedPackage.price)
        val disclaimerTxt = when (rateCardType) {
            RateCardType.PREMIUM, RateCardType.ELITE -> {
                getString(
                    R.string.payment_sub_disclaimer,
                    selectedPackage.price,
                    selectedPackage.count
                )
            }
            else -> {
                getString(R.string.payment_consumable_disclaimer)
            }
        }
        // The terms-of-use link is the tail of the disclaimer; its length depends on the language
        val endPosition = disclaimerTxt.length - 1
        // The link start sits 15 characters before the end for Spanish and 12 for every other
        // language.
        val offset =
            if (Locale.getDefault().language == "es") 15 else 12
        val startPosition = endPosition - offset
        val ss = SpannableString(disclaimerTxt)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                termsOfUseClicked()
            }
        }
        ss.setSpan(clickableSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.disclaimerFinal.text = ss
        binding.disclaimerFinal.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A zip of five or more characters fetches taxes on every further change. Shorter input resets
     * only the displayed text to the pre-tax price; totalPrize keeps its last value.
     */
    private val zipCodeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if ((binding.rateCardCcForm.ccZipCode.text ?: "").length > 4) {
                fetchTaxes(
                    binding.rateCardCcForm.ccZipCode.text.toString()
                )
            } else {
                binding.disclaimerTotal.text =
                    getString(R.string.payment_total_price_without_tax, selectedPackage.price)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    // Groups the card number in blocks of four while typing forward
    private val creditCardWatcher = object : TextWatcher {
        private var previousCount = 0
        private var currentCount = 0

        override fun afterTextChanged(s: Editable?) {
            currentCount = (binding.rateCardCcForm.ccNumber.text ?: "").length

            if (previousCount < currentCount && (currentCount == 4 || currentCount == 9 || currentCount == 14)) {
                s?.append(" ")
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousCount = (binding.rateCardCcForm.ccNumber.text ?: "").length
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Clears errors from all five fields so that only the current first failing field shows one.
     */
    private fun clearErrors() {
        binding.rateCardCcForm.ccNumber.error = null
        binding.rateCardCcForm.ccName.error = null
        binding.rateCardCcForm.ccExp.error = null
        binding.rateCardCcForm.ccCnv.error = null
        binding.rateCardCcForm.ccZipCode.error = null
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = window.currentFocus
        view?.let {
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun termsOfUseClicked() {
        startActivity(WebViewActivity.createIntent(this, getString(R.string.terms_of_use), UrlUtils.buildUrl(this, R.string.url_path_terms)))
    }

    /**
     * On failure the error is only logged and the key stays null, so a later submit shows the
     * load-failed dialog and closes the screen.
     */
    private fun requestIdentify() {
        val disposable = ApiClient.getInstance().send(IdentifyRequest())
            .subscribeOn(h.c.s.a_2.c())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ dataResponse ->
                setKeyToEncrypt(dataResponse.data as IdentifyResponse)
            }, { error ->
                Timber.e(error)
            })
        addDisposable(disposable)
    }

    /**
     * Derives one key from the server key, the lowercased platform header, the app secret and the
     * advertising id. Every field is then encrypted separately with that key and the same inputs.
     */
    private fun buildPaymentRequest(): PaymentRequest {
        val platform = networkConfig.get().platformHeaderValue.lowercase(Locale.getDefault())
        val keyExchangeSecret = getString(R.string.appSecret)
        val deviceId = SwipeApplication.getInstance().mAdvertisingId
        val encryption = ApiSecurity.Encryption
        val apiKey = encryption.deriveKey(
            keyToEncrypt!!, platform, keyExchangeSecret, deviceId, null
        )
        val paymentRequestBuilder = PaymentRequest.Builder()
        // One-click sends only an encrypted "TRUE" flag and relies on the saved payment. Manual
        // entry sends every card field plus an encrypted "FALSE".
        if (binding.viewModel!!.oneClickEligible.value == true) {
            paymentRequestBuilder.oneClick(
                encryption.encrypt(
                    "true".uppercase(), platform, keyExchangeSecret, deviceId, apiKey
                )
            )
        } else {
            // Splitting on "/" relies on validateForm having accepted a month/year value, so both
            // parts exist.
            val expDate = binding.viewModel!!.ccExp.value!!.split("/")
            val encryptedNumber = encryption.encrypt(
                binding.viewModel!!.ccNumber.value!!.replace(" ", ""),
                platform,
                keyExchangeSecret,
                deviceId,
                apiKey
            )
            val encryptedMonth = encryption.encrypt(
                expDate[0],
                platform,
                keyExchangeSecret,
                deviceId,
                apiKey
            )
            val encryptedYear = encryption.encrypt(
                expDate[1],
                platform,
                keyExchangeSecret,
                deviceId,
                apiKey
            )
            val encryptedCvn = encryption.encrypt(
                binding.viewModel!!.ccCVN.value!!,
                platform,
                keyExchangeSecret,
                deviceId,
                apiKey
            )
            val encryptedName = encryption.encrypt(
                binding.viewModel!!.ccName.value!!,
                platform,
                keyExchangeSecret,
                deviceId,
                apiKey
            )
            val encryptedZipCode = encryption.encrypt(
                binding.viewModel!!.ccZipcode.value!!,
                platform,
                keyExchangeSecret,
                deviceId,
                apiKey
            )
            val encryptedOneClick = encryption.encrypt(
                "false".uppercase(), platform, keyExchangeSecret, deviceId, apiKey
            )
            paymentRequestBuilder.accountNumber(encryptedNumber)
            paymentRequestBuilder.accountHolderName(encryptedName)
            paymentRequestBuilder.expirationMonth(encryptedMonth)
            paymentRequestBuilder.expirationYear(encryptedYear)
            paymentRequestBuilder.cvn(encryptedCvn)
            paymentRequestBuilder.postalCode(encryptedZipCode)
            paymentRequestBuilder.oneClick(encryptedOneClick)
        }
        // The amount is the last tax-adjusted total, not the raw package price.
        paymentRequestBuilder.amount(totalPrize)
        paymentRequestBuilder.vendorProductId(selectedPackage.vendorProductId)
        paymentRequestBuilder.impressionId(impressionId)
        return paymentRequestBuilder.build()
    }

    /**
     * A null zip is sent for the saved-payment case. The reply goes to applyTaxes on the main
     * thread; errors are only logged, leaving the current total text in place.
     */
    private fun fetchTaxes(zipCode: String?) {
        val disposable = ApiClient.getInstance().send(
            TaxesRequest(
                zipCode,
                selectedPackage.vendorProductId,
                impressionId
            )
        )
            .subscribeOn(h.c.s.a_2.c())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ dataResponse ->
                applyTaxes(dataResponse)
            }, { error ->
                Timber.e(error)
            })
        addDisposable(disposable)
    }

    companion object {
        private const val EXTRA_PACKAGE = "selectedPackage"
        private const val EXTRA_TYPE = "rateCardType"
        private const val EXTRA_IMPRESSION_ID = "impressionId"
        private const val EXTRA_PAYMENT = "payment"
        /**
         * Matched in onActivityResult to recognise the receipt screen's return.
         */
        private const val RECEIPT_REQUEST_CODE = 1244
        private const val NEED_TO_RECONSTRUCT = "needToReconstruct"

        /**
         * The rate card type travels as its int value and is turned back with fromValue in
         * onCreate.
         */
        fun createIntent(
            context: Context,
            selectedPackage: Package,
            rateCardType: RateCardType,
            impressionId: String,
            payment: Payment?
        ): Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra(EXTRA_PACKAGE, selectedPackage)
            intent.putExtra(EXTRA_TYPE, rateCardType.value)
            intent.putExtra(EXTRA_IMPRESSION_ID, impressionId)
            payment?.let {
                // A saved payment is passed only when it has a masked account number; otherwise
                // the screen opens in manual-entry mode.
                if (payment.getAccountNumberMasked() != null) intent.putExtra(
                    EXTRA_PAYMENT,
                    it
                )
            }
            return intent
        }
    }
}
