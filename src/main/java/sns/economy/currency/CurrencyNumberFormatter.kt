/*
 * Formats amounts as plain grouped numbers in the default locale read at first use, without any
 * currency symbol.
 */
package sns.economy.currency

import java.text.NumberFormat
import java.util.Locale

class CurrencyNumberFormatter: CurrencyFormatter {
    private val formatter by lazy {
        NumberFormat.getNumberInstance(Locale.getDefault())
    }

    override fun format(amount: Long): CharSequence {
        return formatter.format(amount)
    }
}
