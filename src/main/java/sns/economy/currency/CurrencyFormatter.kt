/*
 * Contract for turning a raw currency amount into display text.
 */
package sns.economy.currency

interface CurrencyFormatter {
    fun format(amount: Long): CharSequence
}
