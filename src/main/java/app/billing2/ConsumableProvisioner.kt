/*
 * Skips provisioning when the product details already have an entry for the requested consumable
 * type. Otherwise it refreshes the API products, fetches the UnitProduct products and passes them
 * to the billing repository to provision.
 */
package app.billing2

import app.billing.model.AppProduct
import app.billing.repository.ApiProductsRepository
import app.billing.repository.GoogleBillingRepository
import com.e2p.network._openapigen.subscription._enum.ProvisionProductType
import lu.F

class ConsumableProvisioner(
    private val googleBillingRepository: GoogleBillingRepository,
    private val apiProductsRepository: ApiProductsRepository,
    private val getApiProducts: GetApiProducts,
) {
    suspend fun provisionConsumable(consumableType: AppProduct.ConsumableType) {
        val productDetailsState = F(googleBillingRepository.observeProductDetails())
        val alreadyProvisioned =
            productDetailsState?.productEntries?.filter { it.product == consumableType }?.isNotEmpty() == true
        if (alreadyProvisioned) {
            return
        }
        apiProductsRepository.refreshProducts()
        val product2s = getApiProducts(ProvisionProductType.UnitProduct)
        googleBillingRepository.provisionProducts(ProvisionProductType.UnitProduct, product2s)
    }
}
