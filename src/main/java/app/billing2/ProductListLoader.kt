/*
 * Returns the apiProducts of the given list as they are, with no filtering or sorting.
 */
package app.billing2

import app.billing.model.ApiProduct2
import app.billing.model.ApiProductList

class ProductListLoader : ProductListSource {
    override suspend operator fun invoke(products: ApiProductList): List<ApiProduct2>? {
        return products.apiProducts
    }
}
