/*
 * Defers to the wrapped comparator and, only on a tie, casts both items to StoreProduct and puts
 * the larger regular billing period amount first.
 */
package app.billing

import model.StoreProduct

class PeriodTieBreakComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        return if (result != 0) result
        else compareValues(
            (b as StoreProduct).plan().regularPricingPhase().billingPeriod?.amount,
            (a as StoreProduct).plan().regularPricingPhase().billingPeriod?.amount
        )
    }
}
