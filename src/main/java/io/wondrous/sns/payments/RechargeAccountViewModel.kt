/*
 * Supplies the recharge screen's tab configuration and holds the payment type selected there,
 * persisting it by name to a preference. The live configuration is subscribed on the IO scheduler
 * and each emission is mapped to a PaymentTypeTabConfig exposed as LiveData. The fragment calls
 * restoreSelectedPaymentType when its view is created, sets the type on every tab selection and
 * calls saveSelectedPaymentType on pause.
 */
package io.wondrous.sns.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.model.payments.PaymentTypeScreenImplType
import io.wondrous.sns.payments.prefs.LastSelectedPaymentTypePreference
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers

class RechargeAccountViewModel @Inject constructor(
    configRepository: ConfigRepository,
    private val lastSelectedPaymentTypePreference: LastSelectedPaymentTypePreference,
    private val appSpecifics: SnsAppSpecifics
) : ViewModel() {

    /**
     * Backing field that restoreSelectedPaymentType writes directly, bypassing the setter.
     */
    private var _selectedPaymentType: PaymentType? = null
    var selectedPaymentType: PaymentType?
        get() = _selectedPaymentType
        set(paymentType) {
            this._selectedPaymentType = paymentType
        }

    // Maps the configured payment type order to the screen implementations shown as tabs
    val paymentTypeTabConfig = LiveDataUtils.toLiveDataFromObservable(configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .map { liveConfig ->
            val paymentTypes = liveConfig.paymentTypesOrder.map { paymentType ->
                when (paymentType) {
                    // A null web URL selects the native screen: PAYPAL with no paypalWebViewUrl
                    // maps to PAYPAL_NATIVE, and with a URL to PAYPAL_WEB; credit cards follow the
                    // same rule.
                    PaymentType.PAYPAL -> if (liveConfig.paypalWebViewUrl == null) PaymentTypeScreenImplType.PAYPAL_NATIVE else PaymentTypeScreenImplType.PAYPAL_WEB
                    PaymentType.GOOGLE -> PaymentTypeScreenImplType.GOOGLE
                    PaymentType.IAP -> PaymentTypeScreenImplType.IAP
                    PaymentType.CREDIT_CARD -> if (liveConfig.creditCardWebViewUrl == null) PaymentTypeScreenImplType.CREDIT_CARD_NATIVE else PaymentTypeScreenImplType.CREDIT_CARD_WEB
                }
            }
            // The default selected type passes through unchanged, so the fragment compares it
            // against the screen types itself.
            PaymentTypeTabConfig(paymentTypes, liveConfig.paymentTypeDefaultSelected)
        }
    )

    fun saveSelectedPaymentType() {
        // When nothing is selected the preference is left untouched, keeping the earlier saved
        // value.
        selectedPaymentType?.let {
            lastSelectedPaymentTypePreference.set(it.name)
        }
    }

    // Uses the given type if present, otherwise the last saved type from the preference, if any
    fun restoreSelectedPaymentType(restoredPaymentType: PaymentType?) {
        if (restoredPaymentType != null) {
            _selectedPaymentType = restoredPaymentType
            return
        }

        // The stored value is matched by enum name; a name that matches no constant, or no stored
        // value, yields null, and the fragment then uses the configuration's default.
        _selectedPaymentType = lastSelectedPaymentTypePreference.get()
                ?.let { lastSelectedType ->
                    PaymentType.values().find { it.name == lastSelectedType }
                }
    }
}
