/*
 * Loads subscription feature data for the rate card tiers switched on in app preferences and turns
 * it into the model for the account list. fetchFeatures reads the tier flags on the compute
 * context and builds an ordered list of tier types. It passes that list to the repository and,
 * when the response carries data, hands the data to mapFeatures. mapFeatures walks the features in
 * response order and builds one list item per feature plus a map of call-to-action titles keyed by
 * tier.
 */
package com.aa.swipe.account

import account.model.AccountListItem
import account.model.CheckoutDetails
import account.model.AccountPremiumFeatureModel
import app.coroutine.scope.CoroutineScopeProvider
import app.ratecard.RateCardType2
import android.text.Html
import com.app.swipe.main.AppPreferences
import com.aa.swipe.ratecard.repositories.SubscriptionFeaturesRepository
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import kotlinx.coroutines.withContext

class SubscriptionFeaturesMapper(
    private val premiumFeaturesRepository: SubscriptionFeaturesRepository,
    private val appConfiguration: AppPreferences,
    private val scope: CoroutineScopeProvider
) {

    internal suspend fun fetchFeatures(): AccountPremiumFeatureModel? =
        withContext(scope.computeContext) {
            // Tier three is requested only when it and at least one other tier are on. For
            // example, tiers one, two and three on gives Elite, TierThree, Premium, while only
            // tier one on gives Premium. With tier three on but neither other tier, the else
            // branch adds nothing and the list is empty.
            val typesToLoad = buildList {
                if ((appConfiguration.isTierOneEnabled.value || appConfiguration.isTierTwoEnabled.value) && appConfiguration.tierThreeEnabled().value) {
                    if (appConfiguration.isTierTwoEnabled.value) add(RateCardTypeDto.Elite)
                    add(RateCardTypeDto.TierThree)
                    if (appConfiguration.isTierOneEnabled.value) add(RateCardTypeDto.Premium)
                } else {
                    if (appConfiguration.isTierOneEnabled.value) add(RateCardTypeDto.Premium)
                    if (appConfiguration.isTierTwoEnabled.value) add(RateCardTypeDto.Elite)
                }
            }
            val items = premiumFeaturesRepository.fetchFeatures(typesToLoad)
            // Returns null when the response has no data, so callers must handle a missing model.
            items.data?.let { data -> mapFeatures(data) }
        }

    private fun mapFeatures(subscriptionFeatures: SubscriptionFeaturesResponseDto): AccountPremiumFeatureModel {
        val featureCtaMap = mutableMapOf<RateCardType2, String>()
        val accountListFeatures = mutableListOf<AccountListItem>()
        // Null features produce a model with an empty list and an empty map.
        subscriptionFeatures.features?.forEach { featureDto ->
            featureDto.feature?.entries?.firstOrNull()?.let { entry ->
                val tierKey = RateCardType2.fromDto(RateCardTypeDto.fromTag(entry.key))
                // Only the first entry of each feature's map is read. A later feature with the
                // same tier key overwrites the earlier CTA title.
                subscriptionFeatures.ctaText?.get(entry.key)?.title?.let { ctaTitle ->
                    featureCtaMap[tierKey] = ctaTitle
                }
                val webPurchaseInfo = entry.value.webPurchaseDetails
                val inAppPurchaseInfo = entry.value.inAppPurchaseDetails
                // A discount with an end date becomes a discount item; a web discount is checked before an in-app one.
                accountListFeatures += when {
                    // The end date is stored as its time value. A missing promo id becomes an
                    // empty string, so the discount item is still built.
                    webPurchaseInfo != null && webPurchaseInfo.discountInfo?.endDate != null ->
                        AccountListItem.RateCardDiscount(
                            CheckoutDetails(
                                webPurchaseInfo.discountInfo?.promoId.orEmpty(),
                                webPurchaseInfo.discountInfo!!.endDate!!.time,
                                true
                            ),
                            entry.value.title.orEmpty(),
                            tierKey
                        )

                    inAppPurchaseInfo != null && inAppPurchaseInfo.discountInfo?.endDate != null ->
                        AccountListItem.RateCardDiscount(
                            CheckoutDetails(
                                promoId = inAppPurchaseInfo.discountInfo?.promoId.orEmpty(),
                                endDateInMilli = inAppPurchaseInfo.discountInfo?.endDate!!.time,
                                isWeb = false,
                            ),
                            title = entry.value.title.orEmpty(),
                            type = tierKey,
                        )

                    else -> AccountListItem.RateCard(
                        title = entry.value.title.orEmpty(),
                        description = entry.value.subTitle?.let { Html.fromHtml(it, 0) } ?: "",
                        type = tierKey
                    )
                }

            }
        }
        // Items keep the order of features in the response. A plain rate card gets its subtitle
        // parsed as HTML, or an empty description when there is no subtitle.
        return AccountPremiumFeatureModel(
            accountListFeatures,
            featureCtaMap,
        )
    }
}
