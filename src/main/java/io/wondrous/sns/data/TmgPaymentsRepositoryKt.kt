/*
 * Converts API product and authorization responses into `PaymentProduct` and
 * `PaymentProductAuthorization`, and maps payment types to API path keys. The repository calls
 * these through the internal wrappers at the end of the file. Product conversion formats a
 * localized price string and builds an optional image URL from the assets base URL, the display
 * size segment and the product image path.
 */
@file:JvmName("TmgPaymentsRepositoryKt")

package io.wondrous.sns.data

import assets.DisplayConfig
import io.wondrous.sns.api.tmg.payments.model.TmgOrderAuthorizationResponse
import io.wondrous.sns.api.tmg.payments.model.TmgProduct
import io.wondrous.sns.api.tmg.payments.model.TmgProductDetails
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.data.model.payments.PaymentProductAuthorization
import io.wondrous.sns.data.model.payments.PaymentType
import java.text.NumberFormat
import java.util.Currency

/**
 * The image URL is null when either the product has no image or the base URL is null; for example,
 * base `assets`, segment `xhdpi` and image `p.png` give `assets/xhdpi/p.png`.
 */
private fun TmgProductDetails.buildImageUrl(assetsBaseUrl: String?, imageSize: DisplayConfig): String? {
    val imagePath = image ?: return null
    return assetsBaseUrl?.withTrailingSlash()?.let { baseUrl ->
        baseUrl + "${imageSize.pathSegment}/$imagePath"
    }
}

/**
 * A null receiver stays null, and a value already ending in a slash is returned as is, so the
 * slash is never doubled.
 */
private fun String?.withTrailingSlash() = this?.let { if (!it.endsWith("/")) "$it/" else this }

private fun TmgProduct.toPaymentProduct(assetsBaseUrl: String?, imageSize: DisplayConfig): PaymentProduct {
    // `Currency.getInstance` throws `IllegalArgumentException` for a code that is not a valid ISO
    // 4217 currency, which fails the whole conversion.
    val currency = Currency.getInstance(purchase.currency)
    // The formatter uses the device's default locale for symbol placement and separators, with
    // only the currency overridden by the product's currency.
    val humanReadableCost = NumberFormat.getCurrencyInstance().apply {
        setCurrency(currency)
    }.format(purchase.price)
    // Fields taken from `details` become null when details are absent, and `isDefaultSelected` is
    // false unless `defaultSelected` is exactly true.
    return PaymentProduct(
        id = productId,
        upsellText = details?.upsellText,
        humanReadableCost = humanReadableCost,
        productImageUrl = details?.buildImageUrl(assetsBaseUrl, imageSize),
        purchaseValue = CurrencyAmount(purchase.currency, purchase.price),
        exchangeValue = CurrencyAmount(exchange.currency, exchange.price),
        currency = currency,
        active = active,
        isDefaultSelected = details?.defaultSelected == true,
        discountText = details?.discountText,
        categories = categories,
        requiresAny = requiresAny,
        productSku = productSku,
        purchasable = purchasable,
        storeSku = details?.storeSkuText
    )
}

private fun TmgOrderAuthorizationResponse.toPaymentProductAuthorization(assetsBaseUrl: String?, imageSize: DisplayConfig) = PaymentProductAuthorization(
    orderId = orderId,
    status = status,
    purchaser = purchaser,
    destination = destination,
    paymentProduct = product.toPaymentProduct(assetsBaseUrl, imageSize)
)

/**
 * This mapping covers only two types, while `getPaymentCatalog` maps four types with its own
 * strings.
 */
private fun PaymentType.toPaymentTypeKey(): String = when (this) {
    PaymentType.IAP -> "iap"
    PaymentType.GOOGLE -> "google"
    else -> throw IllegalArgumentException("Unable to handle type $this")
}

/**
 * The exception thrown for an unsupported type reaches callers as a stream error only when the
 * call runs inside `defer`.
 */
internal fun paymentTypeKey(productType: PaymentType) = productType.toPaymentTypeKey()

internal fun paymentProduct(product: TmgProduct, assetsBaseUrl: String?, imageSize: DisplayConfig): PaymentProduct =
        product.toPaymentProduct(assetsBaseUrl, imageSize)

internal fun paymentProductAuthorization(response: TmgOrderAuthorizationResponse, assetsBaseUrl: String?, imageSize: DisplayConfig): PaymentProductAuthorization =
        response.toPaymentProductAuthorization(assetsBaseUrl, imageSize)
