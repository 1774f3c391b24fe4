/*
 * Groups the per-brand base URL, brand, locale, app version and build flags into one value.
 */
package app.settings

import app.model.Brand
import app.network.BaseUrl
import java.util.Locale

data class BrandConfiguration(
    val baseUrl: BaseUrl,
    val brand: Brand,
    val locale: Locale,
    val appVersion: String,
    val debugBuild: Boolean,
    val autoFetchDeferredShowcaseData: Boolean,
)
