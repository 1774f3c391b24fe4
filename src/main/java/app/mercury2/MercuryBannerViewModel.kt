/*
 * Turns a BannerRenderModel into state and click actions for a Compose banner. The Factory builds
 * the model and injects its collaborators from the shared component in MercuryEngineProvider, but
 * only if that component already exists; otherwise the lateinit fields stay unset. handleClick
 * branches on the click action kind, either opening a URL with an ACTION_VIEW intent or showing an
 * interstitial. onDisplayed reports the impression to three injected receivers. An interstitial
 * shown as a Compose dialog is held in observable state that the UI reads through interstitial and
 * clears with clearInterstitial.
 */
package app.mercury2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.interstitial2.BannerInterstitialShower
import app.model.ActionKind
import app.model.BannerRenderModel
import app.model.ImpressionTarget
import app.session.MessageListener
import app.session.MoreSitesNavigator
import app.session.NotifyModalDisplayed
import app.session.TargetsNotifier
import app.ui2.parseUuidOrNull
import java.io.File
import javax.inject.Inject

class MercuryBannerViewModel private constructor(private val renderModel: BannerRenderModel) {
    @Inject
    lateinit var bannerInterstitialPresenter: BannerInterstitialShower

    @Inject
    lateinit var handleDisplayMessage: TargetsNotifier

    @Inject
    lateinit var handleDisplayedModal: MessageListener

    @Inject
    lateinit var sendDeeplinkEvent: MoreSitesNavigator

    @Inject
    lateinit var notifyModalDisplayed: NotifyModalDisplayed

    private val imageUrl: String? = renderModel.navigationUrl
    private val iconUrl: String? = renderModel.targetRoute
    private val title: String? = renderModel.targetUrl
    private val messageId: String = renderModel.messageId
    val contentDescription = "Mercury banner $messageId"
    val assetsPath: String = renderModel.imagePath
    val targetRoute: String? = renderModel.displayDetails.onClickAction.displayId
    private val placementId: String = renderModel.webAppUrl

    /**
     * Compose snapshot state, so composables that read interstitial recompose whenever
     * showInterstitial or clearInterstitial changes it.
     */
    private val interstitialState = mutableStateOf<MercuryInterstitial?>(null)
    val interstitial: MercuryInterstitial? get() = interstitialState.value
    /**
     * Recomputed on every read; yields null when nothing exists at assetsPath.
     */
    val localAssetsFile: File? get() = File(assetsPath).takeIf { it.exists() }

    companion object Factory {
        fun create(renderModel: BannerRenderModel): MercuryBannerViewModel {
            return MercuryBannerViewModel(renderModel).also { viewModel ->
                MercuryEngineProvider.component?.inject(viewModel)
            }
        }
    }

    fun clearInterstitial() {
        setInterstitial(null)
    }

    fun handleClick(context: Context) {
        val onClickAction = renderModel.displayDetails.onClickAction
        when (onClickAction.actionType) {
            ActionKind.LINK_TO_TARGET_ROUTE -> {
                // Link to target route is currently not implemented
            }
            ActionKind.LINK_TO_URL -> {
                // A null url makes the click a no-op. trackUrlClick runs only after startActivity
                // returns, so a launch that throws is logged but not recorded. The
                // ActivityNotFoundException handler must stay ahead of the broader Exception
                // handler to be reached.
                onClickAction.url?.let { url ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(intent)
                        trackUrlClick(url)
                    } catch (e: ActivityNotFoundException) {
                        Log.e(
                            "MercuryBannerViewModel",
                            "Activity not found exception when clicking banner, message: ${e.message}"
                        )
                    } catch (e: Exception) {
                        Log.e(
                            "MercuryBannerViewModel",
                            "Exception occurred launching intent from banner, message: ${e.message}"
                        )
                    }
                }
            }
            ActionKind.OPEN_DISPLAY -> {
                val displayId = onClickAction.displayId
                // The interstitial carries this banner's message id, its placement URL and the
                // local asset path from the display details; without a display id nothing is shown
                // and only a warning is logged.
                if (displayId != null) {
                    showInterstitial(
                        context,
                        MercuryInterstitial(
                            messageId = messageId,
                            webAppUrl = placementId,
                            localAssetsPath = renderModel.displayDetails.assetReference?.localAssetPath
                        ),
                        displayId
                    )
                } else {
                    Log.w("MercuryBannerViewModel", "OPEN_DISPLAY action missing onClickDisplayId for message: $messageId")
                }
            }
        }
    }

    fun onDisplayed(displayLocation: String) {
        // A messageId that is not a UUID skips all reporting, while a missing or unparsable
        // campaignId only yields a null campaign. The injected fields here are read without an
        // isInitialized check, so injection must have run.
        val messageUUID = messageId.parseUuidOrNull() ?: return
        val campaignUUID = renderModel.campaignId?.parseUuidOrNull()
        handleDisplayMessage.showTargets(
            listOf(
                ImpressionTarget(
                    messageId = messageUUID,
                    displayId = renderModel.displayId
                )
            ),
            displayLocation
        )
        handleDisplayedModal.onMessageImpression(
            messageId = messageUUID,
            campaignId = campaignUUID
        )
        notifyModalDisplayed(messageId, renderModel.displayId, displayLocation)
    }

    fun showInterstitial(context: Context, interstitial: MercuryInterstitial, targetDisplayId: String) {
        // Without an injected presenter the Compose dialog path is taken. Any other result means
        // the presenter displayed the interstitial itself, so the observable state is left as it
        // was.
        val result = if (::bannerInterstitialPresenter.isInitialized) {
            bannerInterstitialPresenter.show(context, interstitial, targetDisplayId)
        } else {
            BannerInterstitialShower.ShowResult.UseComposeDialog
        }
        if (result == BannerInterstitialShower.ShowResult.UseComposeDialog) {
            setInterstitial(interstitial)
        }
    }

    fun setInterstitial(interstitial: MercuryInterstitial?) {
        interstitialState.value = interstitial
    }

    fun trackUrlClick(actionUrl: String) {
        // Recording needs both an injected navigator and a messageId that parses as a UUID;
        // otherwise the click is silently not recorded.
        if (!::sendDeeplinkEvent.isInitialized) return
        val messageUUID = messageId.parseUuidOrNull() ?: return
        val campaignUUID = renderModel.campaignId?.parseUuidOrNull()
        sendDeeplinkEvent.recordNavigation(actionUrl, messageUUID, campaignUUID, renderModel.offerType)
    }
}
