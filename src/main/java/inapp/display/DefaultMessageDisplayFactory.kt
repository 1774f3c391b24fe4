/*
 * Builds WebBridge instances for three kinds of display: a More Sites message identified by UUID,
 * a domain message transmitter, and a list of impression targets. Each public method chooses its
 * own transmitter, impression message id, impression strategy and display context. It then hands
 * them to createController, which wraps them together with the factory's shared collaborators in a
 * WebViewBridge. All constructor fields are read-only, so the factory keeps no per-display state
 * between calls.
 */
package inapp.display

import app.briravik.BriravikSubmitter
import app.briravik.StateSupplier
import app.delivery.FetchController
import app.events3.EventPipeline
import app.model.BannerStubs
import app.model.DomainDisplayContext
import app.model.DisplaySurface
import app.model.DomainMessageTransmitter
import app.model.ImpressionTarget
import app.repository.CurrentValueSource
import app.scope2.WorkScheduler
import app.session.ConfigResolver
import app.session.GetMoreSitesTargets
import app.session.GetMoreSitesTransferState
import app.session.MessageListener
import app.session.MoreSitesNavigator
import app.session.NorlaDorSubmitter
import app.session.TargetsNotifier
import app.session.TokenProvider
import app.session.TransferStarter
import app.session.TransferStateFetcher
import app.showcase.Refresher
import app.webview.serializer.JsonSerializer
import inapp.impression.ImpressionStrategy
import inapp.impression.MessageImpressionStrategy
import inapp.impression.TargetsImpressionStrategy
import java.util.UUID

/**
 * Default implementation that creates a WebViewBridge
 * with all the handles needed for event processing.
 */
internal class DefaultMessageDisplayFactory(
    private val fetchCommonPresentationState: ConfigResolver,
    private val fetchAccessToken: TokenProvider,
    private val startTransfer: TransferStateFetcher,
    private val confirmTransfer: NorlaDorSubmitter,
    private val fetchMessagesService: FetchController,
    private val getShowcaseQualifiedBrands: Refresher,
    private val handleDisplayedModal: MessageListener,
    private val handleDisplayMessage: TargetsNotifier,
    private val sendDeeplinkEvent: MoreSitesNavigator,
    private val fetchMoreSitesPresentationState: GetMoreSitesTransferState,
    private val chooseMoreSites: TransferStarter,
    private val fetchCoregPresentationState: StateSupplier,
    private val submitBriravik: BriravikSubmitter,
    private val jsonSerializer: JsonSerializer,
    private val workManager: WorkScheduler,
    private val webViewEventPublisher: UiEventListener,
    private val eventBus: EventPipeline,
    private val intentFactory: UrlIntentResolver,
    private val impressionIndexProvider: CurrentValueSource,
    private val getMoreSitesDisplayTargets: GetMoreSitesTargets,
) : WebBridgeFactory {

    /**
     * Reads the current More Sites targets once and matches them by comparing the hub's message id
     * string with messageId.toString(). When no targets exist or the ids differ, the value is
     * null, and both helper calls below then fall back to the given messageId and displayId.
     */
    override fun createBridgeForMessage(
        messageId: UUID,
        displayId: String,
        displayLocation: String?,
        onClose: () -> Unit,
    ): WebBridge {
        // Use the More Sites targets only when they belong to this message.
        val moreSitesTargets = getMoreSitesDisplayTargets.invoke()
            ?.takeIf { it.hub.messageId == messageId.toString() }

        // The same filtered targets feed both the impression strategy and the display context, so
        // both describe one snapshot of the targets. No transmitter is attached, and impressions
        // are keyed to the passed messageId.
        return createController(
            domainMessageTransmitter = null,
            impressionMessageId = messageId,
            impressionStrategy = createMoreSitesImpressionStrategy(moreSitesTargets, messageId, displayId),
            displayLocation = displayLocation,
            displayContext = createMoreSitesMessage(moreSitesTargets, messageId, displayId),
            onClose = onClose,
        )
    }

    /**
     * Every id here comes from the transmitter. Its decisionId serves as the impression message id
     * and, together with its displayId, seeds a MessageImpressionStrategy. The display context is
     * derived from the transmitter and the caller's surface.
     */
    override fun createBridgeForTransmitter(
        domainMessageTransmitter: DomainMessageTransmitter,
        displayLocation: String?,
        surface: DisplaySurface,
        onClose: () -> Unit,
    ): WebBridge {
        return createController(
            domainMessageTransmitter = domainMessageTransmitter,
            impressionMessageId = domainMessageTransmitter.decisionId,
            impressionStrategy = MessageImpressionStrategy(
                domainMessageTransmitter.decisionId,
                domainMessageTransmitter.displayId,
            ),
            displayLocation = displayLocation,
            displayContext = DomainDisplayContext.fromTransmitter(domainMessageTransmitter, surface),
            onClose = onClose,
        )
    }

    /**
     * This path has no message id and no transmitter, so impressionMessageId is null and the
     * context carries only the BRIRAVIK surface.
     */
    override fun createBridgeForTargets(
        targets: List<ImpressionTarget>,
        displayLocation: String?,
        onClose: () -> Unit,
    ): WebBridge {
        // Impression data is derived directly from the provided targets via TargetsImpressionStrategy.
        return createController(
            domainMessageTransmitter = null,
            impressionMessageId = null,
            impressionStrategy = TargetsImpressionStrategy(targets),
            displayLocation = displayLocation,
            displayContext = DomainDisplayContext(surface = DisplaySurface.BRIRAVIK),
            onClose = onClose,
        )
    }

    /**
     * This is the single point where bridges are built: per-display values arrive as parameters
     * and everything else comes from the constructor fields, so every bridge from one factory
     * shares the same collaborator instances. The showcase arguments default to null.
     */
    private fun createController(
        domainMessageTransmitter: DomainMessageTransmitter?,
        impressionMessageId: UUID?,
        impressionStrategy: ImpressionStrategy,
        displayLocation: String?,
        displayContext: DomainDisplayContext,
        onClose: () -> Unit,
        showcasePromotionProfile: BannerStubs? = null,
        showcasePromotionMessageId: UUID? = null,
        showcaseTransferType: String? = null,
        showcaseBrandDescription: String? = null,
    ): WebBridge {
        // Arguments are passed by name. getMoreSitesDisplayTargets is the one constructor
        // dependency not handed on, because it is consulted only in createBridgeForMessage.
        return WebViewBridge(
            transmitter = domainMessageTransmitter,
            impressionMessageId = impressionMessageId,
            impressionStrategy = impressionStrategy,
            displayContext = displayContext,
            onClose = onClose,
            fetchCommonPresentationState = fetchCommonPresentationState,
            fetchAccessToken = fetchAccessToken,
            startTransfer = startTransfer,
            confirmTransfer = confirmTransfer,
            fetchMessagesService = fetchMessagesService,
            getShowcaseQualifiedBrands = getShowcaseQualifiedBrands,
            handleDisplayedModal = handleDisplayedModal,
            handleDisplayMessage = handleDisplayMessage,
            sendDeeplinkEvent = sendDeeplinkEvent,
            fetchMoreSitesPresentationState = fetchMoreSitesPresentationState,
            chooseMoreSites = chooseMoreSites,
            fetchCoregPresentationState = fetchCoregPresentationState,
            submitBriravik = submitBriravik,
            jsonSerializer = jsonSerializer,
            workManager = workManager,
            webViewEventPublisher = webViewEventPublisher,
            eventBus = eventBus,
            intentFactory = intentFactory,
            impressionIndexProvider = impressionIndexProvider,
            showcasePromotionProfile = showcasePromotionProfile,
            showcasePromotionMessageId = showcasePromotionMessageId,
            showcaseTransferType = showcaseTransferType,
            showcaseBrandDescription = showcaseBrandDescription,
            displayLocation = displayLocation,
        )
    }
}
