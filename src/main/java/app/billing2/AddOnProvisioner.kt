/*
 * Skips provisioning when the observed API product list already holds an add-on of the requested
 * type. Otherwise it refreshes the API products, fetches the NonRenewableAddOn products and hands
 * them to the billing repository.
 */
package app.billing2

import app.billing.model.AppProduct
import app.billing.repository.ApiProductsRepository
import app.billing.repository.GoogleBillingRepository
import com.e2p.network._openapigen.subscription._enum.ProvisionProductType
import lu.F

class AddOnProvisioner(
    private val googleBillingRepository: GoogleBillingRepository,
    private val apiProductsRepository: ApiProductsRepository,
    private val getApiProducts: GetApiProducts,
) {
    suspend fun provisionAddOn(addonType: AppProduct.AddOnType) {
        val productList = F(googleBillingRepository.observeApiProductList())
        // A null list or null apiProducts makes the safe-call chain yield null, which fails ==
        // true, so provisioning goes ahead.
        val alreadyProvisioned = productList?.apiProducts?.filter { it.addOnType == addonType }?.isNotEmpty() == true
        if (alreadyProvisioned) {
            return
        }
        apiProductsRepository.refreshProducts()
        val product2s = getApiProducts(ProvisionProductType.NonRenewableAddOn)
        googleBillingRepository.provisionProducts(ProvisionProductType.NonRenewableAddOn, product2s)
    }
}
