package app.messages

import app.delivery.FetchMessagesContext
import app.delivery.FetchMessagesMiddleware
import app.repository.UserAttributesFetcher

/**
 * The fetch step that queries the user's messages with the captured access token, user profile and sensitive
 * attributes flag, and hands them with their assets to the priority phase. The priority messages are the consent
 * offers (the ones shown as high priority); any result but Success ends the fetch.
 */
class GetMessages(
    private val userAttributesFetcher: UserAttributesFetcher,
    private val acquirePriorityAssets: PriorityPhase,
) : AssetStep {

    override suspend fun execute(context: FetchMessagesContext): FetchAction.ActionResult =
        FetchMessagesMiddleware.withAccessToken(context) { accessToken ->
            FetchMessagesMiddleware.withUserProfile(context) { userProfile ->
                when (val result = userAttributesFetcher.fetchAttributes(
                    accessToken = accessToken,
                    userProfile = userProfile,
                    includeSensitiveAttributes = context.includeSensitiveAttributes,
                )) {
                    is UserAttributesFetcher.FetchResult.Success -> {
                        val priorityMessages = result.messages.filter { it.isConsentOffer() }
                        FetchAction.ActionResult.Continue(
                            acquirePriorityAssets,
                            context.copy(
                                messages = result.messages,
                                assetsToDownload = result.messages.flatMap { it.collectAssets() },
                                priorityMessages = priorityMessages,
                                priorityAssetsToDownload = priorityMessages.flatMap { it.collectAssets() },
                                campaignsUiAppUrl = result.campaignsUiAppUrl,
                                campaignsUiAppVersion = result.campaignsUiAppVersion,
                            ),
                        )
                    }

                    else -> FetchAction.ActionResult.Terminate
                }
            }
        }
}
