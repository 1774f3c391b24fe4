/*
 * Fetches subscription taglines from the rate card service and turns them into a FeatureComparison
 * of premium cards plus a full feature matrix. fetchTaglines calls the service and, on success,
 * hands the body to toRateCardPrimer, which builds the cards and then marks each matrix row from
 * loadPrimerCategories as displayable using isFeatureEnabled. The repository keeps no mutable
 * state, so calls need no particular order.
 */
package com.aa.swipe.ratecardprimer.repository

import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.ratecard.dto.RateCardOfferTypeDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionTaglineResponseDto
import com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService
import com.aa.swipe.network.retrofit.ApiResponse
import app.featureflags.FeatureFlags
import java.util.Locale

class RateCardPrimerRepository(
    private val affinityRateCardService: AffinityRateCardService,
    private val appConfiguration: AppPreferences,
) {
    fun loadPrimerCategories(): List<FeatureRow> {
        val category = try {
            // "blk" is lowercased and its first letter uppercased, giving "Blk", which is then
            // looked up by enum name; a failed lookup falls back to Blk as well.
            PrimerCategory.valueOf("blk".lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) })
        } catch (_: IllegalArgumentException) {
            PrimerCategory.Blk
        }
        return category.pages
    }

    suspend fun fetchTaglines(rateCardTypes: List<RateCardTypeDto>): ApiResponse<FeatureComparison> {
        // The request always asks for the Google catalog, in-app catalog type and only the None
        // offer type, and reads the web checkout flag at call time.
        val response = affinityRateCardService.fetchSubscriptionTagline(
            catalog = CatalogSource.Google.value,
            rateCardTypes = rateCardTypes.map { it.value },
            offerTypes = listOf(RateCardOfferTypeDto.None.value),
            catalogType = CatalogType.InApp.value,
            webCheckoutEnabled = FeatureFlags.WebCheckoutEnabled.isEnabled(),
        )
        val SubscriptionTaglineResponseDto = response.data

        // A non-successful response or a missing body both become an error result carrying the
        // service's message, error and code, with null data.
        if (!response.isSuccessful || SubscriptionTaglineResponseDto == null) {
            return ApiResponse.error(response.message, null, response.error, response.code)
        }

        val rateCardPrimerContainer = toRateCardPrimer(SubscriptionTaglineResponseDto)
        return ApiResponse.success(rateCardPrimerContainer)
    }

    /**
     * Names must match exactly, case included; unknown names and the UnlimitedLikes and SortLikes
     * entries count as enabled, while the rest follow their preference value.
     */
    fun isFeatureEnabled(featureTypeName: String): Boolean =
        when (featureTypeName) {
            "Rewind" -> appConfiguration.isRewindEnabled.value
            "LikesReceived" -> appConfiguration.swlyEnabled.value
            "TopSpot" -> appConfiguration.isBoostEnabled.value
            "EmailReadNotification" -> appConfiguration.isReadReceiptEnabled.value
            "UnlimitedLikes" -> true
            "LikePlus" -> appConfiguration.isLikesPlusEnabled.value
            "PriorityLikes" -> appConfiguration.isPriorityLikesEnabled.value
            "SortLikes" -> true
            "AdvancedFiltering" -> appConfiguration.isAdvancedFiltersEnabled.value
            else -> true
        }

    /**
     * Maps the API response into FeatureComparison.
     *
     * - PremiumCard.features  → features present in the API response (with UI metadata)
     * - FeatureRow.available  → feature exists in API response AND is enabled via the app configuration
     * - FeatureRow (all rows)  → the complete primer matrix from the primer category
     */
    fun toRateCardPrimer(response: SubscriptionTaglineResponseDto): FeatureComparison {
        val cards = mutableListOf<PremiumCard>()
        // Feature type numbers gathered across every card; the matrix step tests each row against
        // this set.
        val allFeatureTypes = mutableSetOf<Int>()

        // Build card list and collect all feature types from the API
        response.features?.forEach { cell ->
            val cardType = cell.type ?: return@forEach

            // Each features entry contributes only its first DTO, and entries with an empty list
            // are dropped. A missing name becomes "Unknown" and a missing type becomes 0, and that
            // 0 is still added to the set.
            val cardFeatures = cell.features?.mapNotNull { (_, featureTypeDtos) ->
                val first = featureTypeDtos.firstOrNull() ?: return@mapNotNull null
                val name = first.featureTypeName ?: "Unknown"
                val type = first.featureType ?: 0
                val stringResId = CoreValue.getStringResForFeature(name)
                allFeatureTypes.add(type)

                // isIncluded is always true because only features present in the response reach a
                // card.
                CardFeature(
                    featureType = type,
                    featureTypeName = name,
                    localizedStringRes = stringResId,
                    isIncluded = true,
                )
            } ?: emptyList()

            cards.add(
                PremiumCard(
                    type = cardType,
                    nameRes = CoreValue.getStringResForRateCardType(cardType.name),
                    tagline = cell.tagline?.title,
                    ctaText = cell.cta?.title,
                    features = cardFeatures,
                )
            )
        }

        // Load the complete primer matrix and mark available from API + preferences
        val primerCategories = loadPrimerCategories().map { row ->
            val inResponse = row.featureType in allFeatureTypes
            // Example: a row whose type came back from the API but whose preference is off gets
            // shouldDisplay false.
            val enabled = isFeatureEnabled(row.featureTypeName)
            // copy keeps every other row field and replaces only shouldDisplay.
            row.copy(
                shouldDisplay = inResponse && enabled
            )
        }

        return FeatureComparison(
            cards = cards,
            allFeatures = primerCategories,
        )
    }
}
