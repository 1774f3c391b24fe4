package app.billing2

import app.billing.model.AppProduct

/**
 * Assigns an ordering rank to products.
 */
interface ProductOrdering {
    /**
     * Implementations decide the rank; callers compare the returned Int values.
     */
    fun rankOf(appProduct: AppProduct): Int
}
