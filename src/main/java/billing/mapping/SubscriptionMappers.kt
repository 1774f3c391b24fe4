/*
 * Converts between the generated OpenAPI subscription, payment-method and Google Play provisioning
 * types and the billing domain models, in both directions. Request mappers turn domain objects
 * into OpenAPI request bodies, and response mappers turn OpenAPI responses into domain models,
 * with collection mappers delegating to the per-item mappers. The enum extensions at the top
 * bridge the two enum families by matching either a shared numeric value or a constant name, and
 * they return null when no counterpart exists.
 */
package billing.mapping

import com.aa.swipe.network.domains.billing.dto.UpdateAutoRenewStatusDto
import com.aa.swipe.network.domains.billing.model.GooglePlayIABFailuresPostRequest
import com.aa.swipe.network.domains.billing.model.PaymentMethod
import com.aa.swipe.network.domains.billing.model.PaymentMethods
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchaseGooglePlayProvisionRequest
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchasePostResponse
import com.aa.swipe.network.domains.billing.model.ProvisionGooglePlayPurchaseProvisionedFeature
import com.aa.swipe.network.domains.billing.model.Subscription
import com.aa.swipe.network.domains.billing.model.SubscriptionSummary
import com.aa.swipe.network.domains.billing.model.SubscriptionsResult
import com.e2p.network._openapigen.billingpresentation._api.AutoRenewActiveRequest
import com.e2p.network._openapigen.subscription._api.GoogleIABFailuresPostRequest
import com.e2p.network._openapigen.subscription._api.GooglePlayProvisionRequest
import com.e2p.network._openapigen.subscription._api.PaymentMethodsGetResponse
import com.e2p.network._openapigen.billingpresentation._api.PaymentMethodsGetResponseItem
import com.e2p.network._openapigen.subscription._api.SubscriptionsCollectionResponseOfSubscriptionsGetResponseItem
import com.e2p.network._openapigen.subscription._api.SubscriptionsGetResponseItem
import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryGetResponse
import com.e2p.network._openapigen.subscription._enum.ClientPurchaseState
import com.e2p.network._openapigen.subscription._enum.PaymentType
import com.e2p.network._openapigen.subscription._enum.ProvisionProductType
import com.e2p.network._openapigen.subscription._enum.SubscriptionsProductFeatureType

import app.date.InstantConverter.toDate

import billing.types.CardProviderType
import billing.types.DurationUnitCode
import billing.types.FeatureTypeCode
import billing.types.PaymentMethodType
import billing.types.ProductTypeCode
import billing.types.PurchaseStateCode
import billing.types.SubscriptionState
import billing.types.SubscriptionTypeCode

/**
 * Mappers between the generated OpenAPI subscription DTOs and the billing domain models.
 */

// ---- Enum conversion extensions ----

fun Int.toClientPurchaseState(): ClientPurchaseState? {
    // The raw Int first goes through the domain PurchaseStateCode. For example, 1 becomes the code
    // whose value is 1, and that value is then looked up among the generated entries.
    val code = PurchaseStateCode.fromValue(this)
    // Matching is by numeric value, so a code with no generated entry of equal value yields null
    // rather than an error.
    return ClientPurchaseState.entries.firstOrNull { it.value == code.value }
}

/**
 * Unlike the other enum bridges, this one matches by constant name, not by value.
 */
fun FeatureTypeCode.toSubscriptionsProductFeatureType(): SubscriptionsProductFeatureType? {
    // Renaming a constant on either side makes this return null, even if the numeric values still
    // agree.
    return SubscriptionsProductFeatureType.entries.firstOrNull { it.name == this.name }
}

/**
 * Each domain payment method type maps to the generated entry with the same value. It returns null
 * when no entry has that value.
 */
fun PaymentMethodType.toPaymentType(): PaymentType? {
    return PaymentType.entries.firstOrNull { it.value == this.value }
}

/**
 * This works like toClientPurchaseState but goes through ProductTypeCode. It is used for the
 * provisionProductType field of the Google Play provision request.
 */
fun Int.toProvisionProductType(): ProvisionProductType? {
    val code = ProductTypeCode.fromValue(this)
    // A product type whose value has no ProvisionProductType entry comes back as null, and the
    // request is sent with a null productType.
    return ProvisionProductType.entries.firstOrNull { it.value == code.value }
}

// ---- Request mappers (domain -> OpenAPI) ----

fun UpdateAutoRenewStatusDto.toAutoRenewActiveRequest(): AutoRenewActiveRequest =
    AutoRenewActiveRequest(
        isAutoRenewActive = isAutoRenewActive,
    )

/**
 * Copies the three failure fields one to one with no conversion.
 */
fun GooglePlayIABFailuresPostRequest.toGoogleIABFailuresPostRequest(): GoogleIABFailuresPostRequest =
    GoogleIABFailuresPostRequest(
        productId = productId,
        errorMessage = errorMessage,
        paymentResult = paymentResult,
    )

/**
 * Most fields are copied as they are. Only purchaseState and provisionProductType are converted,
 * through the Int enum bridges above, and either can become null when its value has no matching
 * generated entry. The source's provisionProductType becomes the target's productType.
 */
fun ProvisionGooglePlayPurchaseGooglePlayProvisionRequest.toGooglePlayProvisionRequest(): GooglePlayProvisionRequest =
    GooglePlayProvisionRequest(
        obfuscatedAccountId = obfuscatedAccountId,
        orderId = orderId,
        packageName = packageName,
        productId = productId,
        sku = sku,
        purchaseToken = purchaseToken,
        signature = signature,
        purchaseTime = purchaseTime,
        purchaseState = purchaseState.toClientPurchaseState(),
        autoRenewing = autoRenewing,
        productType = provisionProductType.toProvisionProductType(),
        acknowledged = acknowledged,
        appRateCardKey = appRateCardKey,
        rateCardRefId = rateCardRefId,
        voucherCodes = null,
        promoId = promoId,
    )

// ---- Response mappers (OpenAPI -> domain) ----

fun com.e2p.network._openapigen.subscription._api.ProvisionGooglePlayPurchaseProvisionedFeature.toProvisionedFeature(): ProvisionGooglePlayPurchaseProvisionedFeature =
    ProvisionGooglePlayPurchaseProvisionedFeature(
        featureType = featureType?.value ?: 0,
        durationType = durationType?.value ?: 0,
        durationUnits = durationUnits?.toFloat(),
        productUnits = productUnits?.toFloat(),
        productUnitType = productUnitType?.value ?: 0,
        beginDate = beginDate?.toString(),
        endDate = endDate?.toString(),
        isEnabled = isEnabled,
    )

/**
 * The type and cardProviderType enums are rebuilt from their numeric values through the domain
 * fromValue factories, and a null source enum stays null. The expiration month and year are
 * narrowed to Int with toInt.
 */
fun PaymentMethodsGetResponseItem.toPaymentMethod(): PaymentMethod =
    PaymentMethod(
        id = id,
        description = description,
        type = type?.let { PaymentMethodType.fromValue(it.value) },
        isDefault = isDefault,
        isActive = isActive,
        hasName = hasName,
        firstName = firstName,
        lastName = lastName,
        postalCode = postalCode,
        bankIdentification = bankIdentification,
        accountNumber = accountNumber,
        cardProviderType = cardProviderType?.let { CardProviderType.fromValue(it.value) },
        expirationMonth = expirationMonth?.toInt(),
        expirationYear = expirationYear?.toInt(),
        paymentMethodTokenId = paymentMethodTokenId,
    )

/**
 * A null items list becomes an empty list, so callers can iterate without a null check. Each item
 * goes through toPaymentMethod.
 */
fun PaymentMethodsGetResponse.toPaymentMethods(): PaymentMethods =
    PaymentMethods(
        maxResults = maxResults,
        totalItems = totalItems,
        items = items?.map { it.toPaymentMethod() } ?: emptyList(),
    )

/**
 * Unlike the collection mappers, a null addedFeatures list is kept as null here, not replaced by
 * an empty list.
 */
fun com.e2p.network._openapigen.subscription._api.ProvisionGooglePlayPurchasePostResponse.toProvisionGooglePlayPurchaseResponse(): ProvisionGooglePlayPurchasePostResponse =
    ProvisionGooglePlayPurchasePostResponse(
        addedFeatures = addedFeatures?.map { it.toProvisionedFeature() },
    )

/**
 * Paging counts are copied as they are, and a null items list becomes an empty list. Each element
 * is mapped by toSubscription.
 */
fun SubscriptionsCollectionResponseOfSubscriptionsGetResponseItem.toSubscriptionsResult(): SubscriptionsResult =
    SubscriptionsResult(
        maxResults = maxResults,
        totalItems = totalItems,
        items = items?.map { it.toSubscription() } ?: emptyList(),
    )

/**
 * Every date is converted with InstantConverter.toDate and stays null when absent. The four price
 * fields are converted to Float with no null handling, while durationLength keeps its null.
 * featureType is passed on as its raw numeric value and not as a domain enum.
 */
fun SubscriptionsGetResponseItem.toSubscription(): Subscription =
    Subscription(
        isCurrentlyActive = isCurrentlyActive,
        months = months,
        featureType = featureType?.value,
        beginDate = beginDate?.let { it.toDate() },
        endDate = endDate?.let { it.toDate() },
        externalProductId = externalProductId,
        renewalPrice = renewalPrice.toFloat(),
        localRenewalPrice = localRenewalPrice.toFloat(),
        isoCurrencyCode = isoCurrencyCode,
        localIsoCurrencyCode = localIsoCurrencyCode,
        currencyCulture = currencyCulture,
        isAutoRenewActive = isAutoRenewActive,
        renewalCancellationDate = renewalCancellationDate?.let { it.toDate() },
        acctDtlId = acctDtlId,
        paymentMethodType = paymentMethodType?.let { PaymentMethodType.fromValue(it.value) },
        prodBundleTypeId = prodBundleTypeId,
        durationUnit = durationUnit?.let { DurationUnitCode.fromValue(it.value) },
        durationLength = durationLength?.toFloat(),
        salesPrice = salesPrice.toFloat(),
        localSalesPrice = localSalesPrice.toFloat(),
    )

/**
 * The enums are rebuilt by value through the domain fromValue factories, and the dates go through
 * toDate. Two flags are renamed on the way: isIap becomes isAppleBilling and isGoogleIab becomes
 * isGoogleBilling. All other fields are copied under their own names.
 */
fun SubscriptionsSummaryGetResponse.toSubscriptionSummary(): SubscriptionSummary =
    SubscriptionSummary(
        subscriptionType = subscriptionType?.let { SubscriptionTypeCode.fromValue(it.value) },
        subscriptionState = subscriptionState?.let { SubscriptionState.fromValue(it.value) },
        endDate = endDate?.let { it.toDate() },
        months = months,
        isBundle = isBundle,
        isAppleBilling = isIap,
        isGoogleBilling = isGoogleIab,
        isAutoRenewActive = isAutoRenewActive,
        canOneClickResub = canOneClickResub,
        canPurchaseBase = canPurchaseBase,
        canPurchaseAddOn = canPurchaseAddOn,
        isFreeTrial = isFreeTrial,
        isComplimentary = isComplimentary,
        isCharter = isCharter,
        isInECheckReviewPeriod = isInECheckReviewPeriod,
        isEligibleForDiscountedEvents = isEligibleForDiscountedEvents,
        isGuaranteedSubscriber = isGuaranteedSubscriber,
        currentSubscriptionBeginDate = currentSubscriptionBeginDate?.let { it.toDate() },
        isEligibleToUpgradeToPremium = isEligibleToUpgradeToPremium,
        isExpressCheckoutEligible = isExpressCheckoutEligible,
    )
