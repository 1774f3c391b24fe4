/*
 * Returns a new AlcDiscountsRepository, with no arguments, on each call.
 */
package app.providers

import app.discounts.AlcDiscountsRepository

class ProviderModule {
    fun create(): AlcDiscountsRepository {
        return AlcDiscountsRepository()
    }
}
