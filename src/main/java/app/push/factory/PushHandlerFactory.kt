/*
 * Builds the objects of the push pipeline: a history importer and a history saver over a
 * PushItemRepository, the dispatch use case, a broadcaster, and one PushHandler2 for each
 * PushType. No builder caches anything, so each call returns a new object, and any sharing is up
 * to the caller. For example, the caller creates the broadcaster once and passes it into the type
 * builders. Each type builder picks a handler class, fixes a PushType and two boolean flags, and
 * pairs them with a deep-link handler. PushNotificationHandler and
 * DataFirstPushNotificationHandler take the counts provider and the notification client in
 * opposite positional order, so argument order matters when adding a type.
 */
package app.push.factory

import android.content.Context
import android.content.res.Resources
import app.push.PushReceivedBroadcaster
import com.app.swipe.main.AppPreferences
import com.app.swipe.nav.option.NavMenuItem
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.elvodex.network.id.SessionStore
import com.aa.swipe.notify.NotificationClient
import com.aa.swipe.push.DataFirstPushNotificationHandler
import com.aa.swipe.push.PushHandler
import com.aa.swipe.push.PushHandler2
import com.aa.swipe.push.PushNotificationHandler
import com.aa.swipe.push.PushType
import com.aa.swipe.push.deepLinks.DiscoverProfileDeepLinkHandler
import com.aa.swipe.push.deepLinks.EventDeepLinkHandler
import com.aa.swipe.push.deepLinks.MainDeepLinkHandler
import com.aa.swipe.push.deepLinks.MessageDeepLinkHandler
import com.aa.swipe.push.deepLinks.RateCardDeepLinkHandler
import com.aa.swipe.push.deepLinks.RealTimeSuperLikeDeepLinkHandler
import com.aa.swipe.push.deepLinks.ScreenTypeDeepLinkHandler
import com.aa.swipe.push.deepLinks.SuperLikeDeepLinkHandler
import com.aa.swipe.push.deepLinks.WebViewDeepLinkHandler
import com.aa.swipe.push.deepLinks.WhoLikesYouDeepLinkHandler
import com.aa.swipe.push.domain.HandlePushNotificationUseCase
import com.aa.swipe.push.domain.PushHistoryImporter
import com.aa.swipe.push.domain.PushMessageHandler
import com.aa.swipe.push.message.MessagePushNotificationHandler
import com.elvodex.util.CarePageUrls
import com.aa.swipe.v3.drameren.push.DramerenBackStackDeepLink
import com.aa.swipe.v3.drameren.push.DramerenInterstitialDeepLink
import com.aa.swipe.v3.drameren.push.DramerenMainDeepLink
import app.auth.diagnostics.AuthTraceListener
import app.push2.PushItemRepository
import app.coroutine.scope.CoroutineScopeProvider

/**
 * The class is abstract and has no members outside its companion, so it is never instantiated, and
 * callers use the builders as PushHandlerFactory.createX(...).
 */
abstract class PushHandlerFactory {

    /**
     * Apart from one private constant the companion keeps no state, and each function only
     * constructs and returns its result, so the builders can be called in any order and from any
     * thread that may build these objects.
     */
    companion object {

        /**
         * This builder and createSavePushHistoryUseCase take the same pair of arguments but build
         * different types. Passing the same repository and session store to both points them at
         * one store and one user source.
         */
        fun createPushHistoryQuery(
            pushHistoryRepo: PushItemRepository,
            userIdProvider: SessionStore
        ): PushHistoryImporter {
            return PushHistoryImporter(pushHistoryRepo, userIdProvider)
        }

        fun createPushDispatchUseCase(
            scopeManager: CoroutineScopeProvider,
            savePushHistoryUseCase: PushMessageHandler,
            context: Context,
            authDiagnostics: AuthTraceListener
        ): HandlePushNotificationUseCase {
            // Named arguments here mean that reordering this builder's parameters, or the
            // constructor's, cannot silently swap the scope, save use case, context and
            // diagnostics. createSavePushHistoryUseCase returns the PushMessageHandler type
            // expected for saveUseCase.
            return HandlePushNotificationUseCase(
                scopeManager = scopeManager,
                saveUseCase = savePushHistoryUseCase,
                context = context,
                authDiagnostics = authDiagnostics
            )
        }

        fun createSavePushHistoryUseCase(
            pushHistoryRepo: PushItemRepository,
            userIdProvider: SessionStore
        ): PushMessageHandler {
            return PushMessageHandler(pushHistoryRepo, userIdProvider)
        }

        /**
         * Each call makes a new PushReceivedBroadcaster. Call it once and pass the result to every
         * builder that takes broadcastHandler if those handlers are meant to share one
         * broadcaster.
         */
        fun createBroadcastHandler(): PushHandler = PushReceivedBroadcaster()

        private const val RTN_BROADCAST_HANDLER = "RtnBroadcastHandler"

        /**
         * Unlike the other type builders, this one fixes no PushType here. It is the only one that
         * also takes the interactions service and a coroutine scope provider, which go straight to
         * MessagePushNotificationHandler.
         */
        fun createMessageHandler(
            notifyClient: NotificationClient,
            service: MatchesInteractionsService,
            scopeManager: CoroutineScopeProvider,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            interactionsRepo: InteractionsRepository,
            appConfiguration: AppPreferences,
            userIdProvider: SessionStore,
            broadcastHandler: PushHandler
        ): PushHandler2 {

            // The constructor call is positional and does not follow this function's parameter
            // order. interactionsRepo comes right after countsProvider, and profileService goes
            // last, after broadcastHandler, so keep this order when adding or moving arguments.
            return MessagePushNotificationHandler(notifyClient, service, scopeManager, countsProvider, interactionsRepo,
                appConfiguration, userIdProvider, broadcastHandler, profileService)
        }

        /**
         * This builder matches createMutualMatchConnectionHandler except for the PushType and the
         * second flag, which is false here and true there. Both build a new MessageDeepLinkHandler
         * from the same repository, preferences and session store.
         */
        fun createMutualMatchSuperLikeConnectionHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            interactionsRepo: InteractionsRepository,
            appConfiguration: AppPreferences,
            userIdProvider: SessionStore,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            // PushNotificationHandler arguments in order are the type, two flags, the broadcaster,
            // the profile service and the deep-link handler, then the counts provider before the
            // notification client.
            return PushNotificationHandler(
                PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION,
                true,
                false,
                broadcastHandler,
                profileService,
                MessageDeepLinkHandler(interactionsRepo, appConfiguration, userIdProvider),
                countsProvider,
                notifyClient
            )
        }

        /**
         * The caller's screenTypes map goes unchanged into a new ScreenTypeDeepLinkHandler. Eight
         * builders use this same setup, with both flags false: SWIPER, PROFILE, STANDOUTS,
         * COMMUNITIES_HOME, SELECT_STICKER, CONNECTIONS, CURRENTLY_INTO and EDIT_PROFILE.
         */
        fun createSwiperHandler(
            screenTypes: Map<String, NavMenuItem>,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            // DataFirstPushNotificationHandler takes notifyClient before countsProvider, the
            // reverse of PushNotificationHandler, and the two parameters have different types. The
            // trailing comma after the last argument is legal Kotlin and has no effect.
            return DataFirstPushNotificationHandler(
                PushType.SWIPER,
                false,
                false,
                broadcastHandler,
                profileService,
                ScreenTypeDeepLinkHandler(screenTypes),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * SWLY takes no screen map, and its WhoLikesYouDeepLinkHandler is built with no arguments.
         */
        fun createSwlyHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.SWLY,
                false,
                false,
                broadcastHandler,
                profileService,
                WhoLikesYouDeepLinkHandler(),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * SWLY_STACK gets a new SuperLikeDeepLinkHandler, the same deep-link class that
         * createEliteLikeHandler uses, even though the two types go through different handler
         * classes.
         */
        fun createSwlyStackHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.SWLY_STACK,
                false,
                false,
                broadcastHandler,
                profileService,
                SuperLikeDeepLinkHandler(),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * PROFILE has the same setup as SWIPER apart from its PushType. A separate
         * ScreenTypeDeepLinkHandler is built for it, over the same map if the caller passes the
         * same one.
         */
        fun createProfileHandler(
            screenTypes: Map<String, NavMenuItem>,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.PROFILE,
                false,
                false,
                broadcastHandler,
                profileService,
                ScreenTypeDeepLinkHandler(screenTypes),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * DISCOVER_PROFILE uses a DiscoverProfileDeepLinkHandler with no constructor arguments, so
         * this builder needs no screen map.
         */
        fun createDiscoverProfileHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.DISCOVER_PROFILE,
                false,
                false,
                broadcastHandler,
                profileService,
                DiscoverProfileDeepLinkHandler(),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * STANDOUTS follows the screen-map setup with both flags false.
         */
        fun createStandoutsHandler(
            screenTypes: Map<String, NavMenuItem>,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.STANDOUTS,
                false,
                false,
                broadcastHandler,
                profileService,
                ScreenTypeDeepLinkHandler(screenTypes),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * SAFETY_TIPS_REMOTE is built with no URL source for its WebViewDeepLinkHandler, unlike
         * createSafetyTipsLocalHandler, which passes one in.
         */
        fun createSafetyTipsRemoteHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            // The first flag is true here. Among DataFirstPushNotificationHandler types only
            // SAFETY_TIPS_REMOTE, EXTERNAL_URL and SAFETY_TIPS_LOCAL set it, and all three use
            // WebViewDeepLinkHandler.
            return DataFirstPushNotificationHandler(
                PushType.SAFETY_TIPS_REMOTE,
                true,
                false,
                broadcastHandler,
                profileService,
                WebViewDeepLinkHandler(),
                notifyClient,
                countsProvider
            )
        }

        /**
         * COMMUNITIES_HOME follows the screen-map setup with both flags false.
         */
        fun createCommunitiesHomeHandler(
            screenTypes: Map<String, NavMenuItem>,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.COMMUNITIES_HOME,
                false,
                false,
                broadcastHandler,
                profileService,
                ScreenTypeDeepLinkHandler(screenTypes),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * SELECT_STICKER follows the screen-map setup with both flags false.
         */
        fun createSelectStickerHandler(
            screenTypes: Map<String, NavMenuItem>,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.SELECT_STICKER,
                false,
                false,
                broadcastHandler,
                profileService,
                ScreenTypeDeepLinkHandler(screenTypes),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * EVENTS uses an EventDeepLinkHandler with no constructor arguments.
         */
        fun createEventsHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.EVENTS,
                false,
                false,
                broadcastHandler,
                profileService,
                EventDeepLinkHandler(),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * This builder needs the interactions repository, preferences and session store only to
         * build the MessageDeepLinkHandler.
         */
        fun createMutualMatchConnectionHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            interactionsRepo: InteractionsRepository,
            appConfiguration: AppPreferences,
            userIdProvider: SessionStore,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            // MUTUAL_MATCH_CONNECTION is the only type in this factory with both flags set to
            // true.
            return PushNotificationHandler(
                PushType.MUTUAL_MATCH_CONNECTION,
                true,
                true,
                broadcastHandler,
                profileService,
                MessageDeepLinkHandler(interactionsRepo, appConfiguration, userIdProvider),
                countsProvider,
                notifyClient
            )
        }

        /**
         * CONNECTIONS follows the screen-map setup with both flags false.
         */
        fun createConnectionsHandler(
            screenTypes: Map<String, NavMenuItem>,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.CONNECTIONS,
                false,
                false,
                broadcastHandler,
                profileService,
                ScreenTypeDeepLinkHandler(screenTypes),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * EXTERNAL_URL has the same setup as createSafetyTipsRemoteHandler apart from its
         * PushType: first flag true, and a WebViewDeepLinkHandler with no URL source.
         */
        fun createExternalUrlHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.EXTERNAL_URL,
                true,
                false,
                broadcastHandler,
                profileService,
                WebViewDeepLinkHandler(),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * The PushType built here is CURRENTLY_INTO, so when tracing this type, search for that
         * enum value rather than the function's name.
         */
        fun createDordaRiaHandler(
            screenTypes: Map<String, NavMenuItem>,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.CURRENTLY_INTO,
                false,
                false,
                broadcastHandler,
                profileService,
                ScreenTypeDeepLinkHandler(screenTypes),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * EDIT_PROFILE follows the screen-map setup with both flags false.
         */
        fun createEditProfileHandler(
            screenTypes: Map<String, NavMenuItem>,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.EDIT_PROFILE,
                false,
                false,
                broadcastHandler,
                profileService,
                ScreenTypeDeepLinkHandler(screenTypes),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * RATE_CARD uses a RateCardDeepLinkHandler with no constructor arguments.
         */
        fun createRateCardHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.RATE_CARD,
                false,
                false,
                broadcastHandler,
                profileService,
                RateCardDeepLinkHandler(),
                notifyClient,
                countsProvider,
            )
        }

        /**
         * The three drameren builders take their deep-link object from the caller instead of
         * creating one, unlike every other type here.
         */
        fun createDramerenModeHubHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            dramerenModeHubDeepLinkProvider: DramerenBackStackDeepLink,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            // The supplied DramerenBackStackDeepLink goes unchanged into the deep-link position.
            // Its lifetime and whether it is shared across handlers depend on what the caller
            // passes.
            return DataFirstPushNotificationHandler(
                PushType.DRAMEREN_MODE_HUB,
                false,
                false,
                broadcastHandler,
                profileService,
                dramerenModeHubDeepLinkProvider,
                notifyClient,
                countsProvider,
            )
        }

        /**
         * The re-opt-in type takes a DramerenInterstitialDeepLink, a different deep-link type from
         * the hub and warning builders, so the three deep-link parameters cannot be swapped
         * without a type error.
         */
        fun createDramerenModeReOptInHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            dramerenModeReOptInDeepLinkProvider: DramerenInterstitialDeepLink,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.DRAMEREN_MODE_RE_OPT_IN,
                false,
                false,
                broadcastHandler,
                profileService,
                dramerenModeReOptInDeepLinkProvider,
                notifyClient,
                countsProvider,
            )
        }

        /**
         * The warning type takes a DramerenMainDeepLink and otherwise matches the other two
         * drameren builders: a DataFirstPushNotificationHandler with both flags false.
         */
        fun createDramerenModeWarningHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            dramerenModeWarningDeepLinkProvider: DramerenMainDeepLink,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            return DataFirstPushNotificationHandler(
                PushType.DRAMEREN_MODE_WARNING,
                false,
                false,
                broadcastHandler,
                profileService,
                dramerenModeWarningDeepLinkProvider,
                notifyClient,
                countsProvider,
            )
        }

        fun createRetentionHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            // RETENTION uses PushNotificationHandler with both flags false, unlike the two
            // mutual-match types above, which set the first flag true. MainDeepLinkHandler is
            // built with no arguments.
            return PushNotificationHandler(
                PushType.RETENTION,
                false,
                false,
                broadcastHandler,
                profileService,
                MainDeepLinkHandler(),
                countsProvider,
                notifyClient
            )
        }

        /**
         * There is no broadcastHandler parameter. This builder and createEliteLikeHandler are the
         * only ones that pass null in the broadcaster position, so no PushHandler is attached for
         * these two types.
         */
        fun createRealTimeSuperLikeHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService
        ): PushHandler2 {
            // Argument order follows the PushNotificationHandler layout, with countsProvider
            // before notifyClient.
            return PushNotificationHandler(
                PushType.REAL_TIME_SUPER_LIKE,
                false,
                false,
                null,
                profileService,
                RealTimeSuperLikeDeepLinkHandler(),
                countsProvider,
                notifyClient
            )
        }

        /**
         * ELITE_LIKE has the same setup as REAL_TIME_SUPER_LIKE: PushNotificationHandler, both
         * flags false and a null broadcaster. It uses SuperLikeDeepLinkHandler, which SWLY_STACK
         * also uses.
         */
        fun createEliteLikeHandler(
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService
        ): PushHandler2 {
            return PushNotificationHandler(
                PushType.ELITE_LIKE,
                false,
                false,
                null,
                profileService,
                SuperLikeDeepLinkHandler(),
                countsProvider,
                notifyClient
            )
        }

        /**
         * This builder takes Resources instead of a Context. The lambda below captures that
         * Resources object, so getSafetyTipsUrl runs each time the deep-link handler invokes the
         * lambda, not when the handler is built.
         */
        fun createSafetyTipsLocalHandler(
            resources: Resources,
            notifyClient: NotificationClient,
            countsProvider: AffinityCountsProvider,
            profileService: AffinityProfileService,
            broadcastHandler: PushHandler
        ): PushHandler2 {
            // SAFETY_TIPS_LOCAL matches SAFETY_TIPS_REMOTE in handler class and flags. It differs
            // in its PushType and in giving WebViewDeepLinkHandler a URL source.
            return DataFirstPushNotificationHandler(
                PushType.SAFETY_TIPS_LOCAL,
                true,
                false,
                broadcastHandler,
                profileService,
                // The link is built from the app's resources; the context passed in is not used.
                WebViewDeepLinkHandler { CarePageUrls.getSafetyTipsUrl(resources) },
                notifyClient,
                countsProvider,
            )
        }
    }
}
