/*
 * Records a "deeplink_executed" event for a followed navigation URL, sending it to the API and
 * brand-callback destinations. Both entry points funnel into sendDeeplinkEvent. invoke takes its
 * message, campaign and offer-type IDs from the transmitter and suspends through the lookups.
 * recordNavigation takes those IDs directly, launches the work in the held scope and returns at
 * once. The upload itself is launched separately, so neither caller waits for it.
 */
package app.session

import app.component.ConsentSettings
import app.model.BrandFeature
import app.model.DomainMessageTransmitter
import app.model.DomainEvent
import app.model.OfferType2
import app.repository.AccessTokenRepository
import app.repository.CurrentUserContextRepository
import app.repository.EventUploader
import app.repository.UserProfileRepository
import app.ids.UuidFactory
import kotlinx.coroutines.launch
import java.util.UUID
import app.platform.AgeFactory
import app.scope2.ScopeHolder
import app.core.Clock2

class DeeplinkExecutor(
    private val eventRepository: EventUploader,
    private val accessTokenRepository: AccessTokenRepository,
    private val userContextRepository: CurrentUserContextRepository,
    private val userProfileRepository: UserProfileRepository,
    private val brandConfigurationContainer: ConsentSettings,
    private val ageFactory: AgeFactory,
    private val uuidFactory: UuidFactory,
    private val nowFactory: Clock2,
    private val coroutineScope: ScopeHolder,
) : MoreSitesNavigator {
    override suspend operator fun invoke(
        navigationUrl: String,
        domainMessageTransmitter: DomainMessageTransmitter,
    ) {
        sendDeeplinkEvent(
            navigationUrl,
            domainMessageTransmitter.decisionId,
            domainMessageTransmitter.campaignId,
            domainMessageTransmitter.offerType,
        )
    }

    override fun recordNavigation(
        navigationUrl: String,
        messageId: UUID,
        campaignId: UUID?,
        offerType: OfferType2?,
    ) {
        coroutineScope.scope.launch {
            sendDeeplinkEvent(navigationUrl, messageId, campaignId, offerType)
        }
    }

    // Sends the event only when an access token, a user profile and a brand configuration are all available.
    private suspend fun sendDeeplinkEvent(
        navigationUrl: String,
        messageId: UUID,
        campaignId: UUID?,
        offerType: OfferType2?,
    ) {
        // The context is fetched once and the same value is passed to both the token and profile
        // lookups.
        val userContext = userContextRepository.getContext()
        // Any result other than AccessTokenSuccess becomes null through the safe cast, which skips
        // the event below; the same holds for the profile and config.
        val accessToken =
            (accessTokenRepository.getToken(userContext) as? AccessTokenRepository.AccessTokenResult.AccessTokenSuccess)?.accessToken
        val userProfile =
            (userProfileRepository.fetchUserProfile(userContext) as? UserProfileRepository.UserProfileResult.UserProfileLoaded)?.profile
        val config = (brandConfigurationContainer.getConfigState() as? ConsentSettings.ConfigState.Configured)?.config
        if (accessToken != null && userProfile != null && config != null) {
            val fields = buildMap {
                put("message_id", messageId.toString())
                put("context_id", userContext.contextId.toString())
                // Kotlin's toString on a null campaignId stores the text "null", so this key is
                // always present, unlike offer_type.
                put("campaign_id", campaignId.toString())
                offerType?.let {
                    put("offer_type", it.value)
                }
                // Latitude and longitude are added together, and only when the profile has an
                // imprecise location.
                userProfile.impreciseLocation?.let {
                    put("imprecise_latitude", it.lat.toString())
                    put("imprecise_longitude", it.lng.toString())
                }
                put("navigation_url", navigationUrl)
                // The age is computed from the profile's birth date at send time, not stored in
                // the profile.
                put("age", ageFactory.calculateAge(userProfile.birthDate).toString())
            }
            val event = DomainEvent(
                id = uuidFactory.create(),
                type = "deeplink_executed",
                destinations = setOf(BrandFeature.API, BrandFeature.BRAND_CALLBACK),
                generatedAt = nowFactory.now(),
                locale = config.locale,
                data = fields,
            )
            // Runs in its own coroutine, so sendDeeplinkEvent returns without waiting for the
            // upload to finish.
            coroutineScope.scope.launch {
                eventRepository.upload(accessToken, listOf(event))
            }
        }
    }
}
