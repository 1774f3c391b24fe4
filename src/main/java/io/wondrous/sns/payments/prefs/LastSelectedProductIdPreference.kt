/*
 * Keeps one remembered product id per payment type, keyed by the lowercased type name, e.g. PAYPAL
 * gives "paypal_product_id", defaulting to null.
 */
package io.wondrous.sns.payments.prefs

import android.content.SharedPreferences
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.preference.StringPreference
import java.util.Locale
import javax.inject.Inject

class LastSelectedProductIdPreference @Inject constructor(
    preference: SharedPreferences,
    type: PaymentType
) : StringPreference(preference, "${type.name.lowercase(Locale.getDefault())}_product_id", null)
