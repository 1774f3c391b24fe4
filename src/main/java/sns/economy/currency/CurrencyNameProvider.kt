/*
 * Contract for a currency's display name, resolved through an Android context.
 */
package sns.economy.currency

import android.content.Context

interface CurrencyNameProvider {
    fun getCurrencyName(context: Context): CharSequence
}
