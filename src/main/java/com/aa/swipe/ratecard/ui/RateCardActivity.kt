/*
 * Hosts the rate card flow in a Compose NavHost and turns the commands its pages post into in-app
 * navigation, nested rate card launches and activity results. Callers build the launch Intent with
 * createIntent, and renderRateCardHost reads those extras back, picks the start route and gives
 * one postUserEvent callback to whichever page it shows. A command either moves within the
 * NavHost, finishes with a result for the caller, opens MainActivity, or launches another rate
 * card through rateCardResult, whose OK result is passed on to this activity's caller. The same
 * extra keys are written by createIntent and by the result intents, so renaming a key changes both
 * directions.
 */
package com.aa.swipe.ratecard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.location.LocationClient
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ratecard.ui.base.resources.RateCardResources
import com.aa.swipe.ratecard.ui.consumables.ConsumablesPage
import com.aa.swipe.ratecard.ui.subscription.SubscriptionRateCardPage
import com.aa.swipe.ratecard.ui.upsell.BoostPage
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import com.app.swipe.main.MainActivity
import com.app.swipe.nav.option.BaseNavMenuOptions
import com.app.swipe.ui.compose.SystemBarsAppearanceControl
import javax.inject.Inject
import kotlinx.collections.immutable.immutableListOf
import kotlinx.collections.immutable.toImmutableList

class RateCardActivity : RateCardActivityBase() {
    @Inject
    lateinit var navMenuResolver: BaseNavMenuOptions

    @Inject
    lateinit var locationClient: LocationClient

    override val TAG: String = "RateCardActivity"

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires; LaunchRateCard hands this launcher to nested rate
     * cards.
     */
    private val rateCardResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onRateCardResult(it)
    }

    private fun onRateCardResult(result: ActivityResult) {
        // Only an OK result is handled, so cancelling a nested rate card leaves this one open; on
        // OK the nested card's result data becomes this activity's result unchanged.
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            // Retrieve the selected menu ID (if it was passed in the result)
            val selectedNavItemId = result.data?.getIntExtra("destinationMenuIdParameter", -1) ?: -1

            // Resolve the nav item for that menu ID
            val navItem = navMenuResolver.findNavItem(selectedNavItemId)
            // When findNavItem returns null, nothing is started, but the activity still finishes
            // below.
            navItem?.let {
                // Start MainActivity with the correct tab info
                val mainIntent = MainActivity.createLaunchIntent(this, navItem)
                startActivity(mainIntent)
            }
            finish()
        }
    }

    /**
     * An empty list means the base class observes no view model, which is why handleState and
     * handleCommand are empty.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> {
        return emptyList()
    }

    /** No view model is registered here; the pages collect their own states and commands. */
    override fun handleState(state: MviState) {}

    /**
     * Page commands reach the activity through postUserEvent in renderRateCardHost instead of this
     * hook.
     */
    override fun handleCommand(command: MviCommand) {}

    companion object {
        private const val rateCardOfferDetailsType = "rateCardOfferDetailsType"
        const val sourceOriginParameter = "sourceOriginParameter"
        private const val originatingRateCardTypeParameter = "originatingRateCardTypeParameter"
        private const val userThumbnailParameter = "userThumbnailParameter"
        private const val userGenderParameter = "userGenderParameter"

        /**
         * These public keys are also written into the result intents that the caller reads, and
         * destinationMenuIdParameter matches the literal read in onRateCardResult.
         */
        const val rateCardTypeParameter = "extraType"
        const val sourceEventParameter = "extraSourceEvent"
        private const val previousSourceEventParameter = "previousSourceEventParameter"
        const val rewardVideoPlayedParameter = "rewardVideoPlayed"
        const val destinationMenuIdParameter = "destinationMenuIdParameter"
        const val purchaseSuccessful = "purchaseSuccessfulParameter"

        /**
         * Only FEMALE maps to 1; every other gender becomes 0 and so comes back from fromCode as
         * MALE.
         */
        fun Gender.toGenderCode(): Int {
            return when (this) {
                Gender.FEMALE -> 1
                else -> 0
            }
        }

        /**
         * Reads back a code that toGenderCode wrote: 1 is FEMALE, 0 any other gender (MALE), and
         * -1, the reader's default for a missing extra, no gender.
         */
        fun Gender.Companion.fromCode(code: Int): Gender? {
            return when (code) {
                1 -> Gender.FEMALE
                0 -> Gender.MALE
                else -> null
            }
        }

        /**
         * Builds the launch Intent whose extras renderRateCardHost reads back. When user is
         * non-null, its thumbnail and gender are written and the separate thumbnailUri and gender
         * arguments are ignored. Offer types are stored by name, and the optional values are
         * written only when non-null, so the reader falls back to its defaults: -1 for gender and
         * menu id, an empty thumbnail, and a list holding only OfferType.None.
         */
        fun createIntent(
            context: Context,
            type: RateCardType2,
            sourceEvent: SourceEvent,
            sourceOrigin: SourceOrigin,
            user: User?,
            thumbnailUri: String?,
            gender: Gender?,
            offerDetailsType: List<OfferType>?,
            previousSourceEvent: SourceEvent?,
            destinationMenuId: Int?,
            originatingRateCardType: RateCardType2?,
        ): Intent {
            return Intent(context, RateCardActivity::class.java).apply {
                putExtra(rateCardTypeParameter, type.name)
                putExtra(sourceEventParameter, sourceEvent.value)
                putExtra(sourceOriginParameter, sourceOrigin.originName)
                putExtra(destinationMenuIdParameter, destinationMenuId)
                offerDetailsType?.let {
                    putStringArrayListExtra(rateCardOfferDetailsType, ArrayList(it.map { offerType -> offerType.name }))
                }
                user?.let {
                    putExtra(userThumbnailParameter, user.getThumbnail())
                    putExtra(userGenderParameter, user.gender.toGenderCode())
                } ?: run {
                    if (thumbnailUri != null) putExtra(userThumbnailParameter, thumbnailUri)
                    if (gender != null) putExtra(userGenderParameter, gender.toGenderCode())
                }

                previousSourceEvent?.let {
                    putExtra(previousSourceEventParameter, previousSourceEvent.value)
                }

                originatingRateCardType?.let {
                    putExtra(originatingRateCardTypeParameter, originatingRateCardType.name)
                }
            }
        }

        /**
         * Route names for the NavHost; HOME_ROUTE is registered with an optional
         * selectionPackageIndex query argument.
         */
        const val HOME_ROUTE = "home"
        const val UPSELL_ROUTE = "upsell"
    }

    /**
     * Reads the launch Intent on every call, so it reports the event the activity was started
     * with; both the start route and the ClosePage result depend on it.
     */
    private fun hasPurchasedUpsellEvent(): Boolean {
        val sourceEvent = intent.getStringExtra(sourceEventParameter) ?: ""
        return sourceEvent == SourceEvent.RATE_CARD_PURCHASED_UPSELL.value
    }

    @Composable
    private fun renderRateCardHost() {
        val rateCardTypeName = intent.getStringExtra(rateCardTypeParameter) ?: ""
        val rateCardType = RateCardType2.requireByName(rateCardTypeName)

        val sourceEvent = intent.getStringExtra(sourceEventParameter) ?: ""
        val sourceOrigin = intent.getStringExtra(sourceOriginParameter) ?: ""
        val userThumbnail = intent.getStringExtra(userThumbnailParameter) ?: ""
        // -1 marks a missing extra; for userGender, Gender.fromCode turns -1 into null.
        val destinationMenuId = intent.getIntExtra(destinationMenuIdParameter, -1)
        val previousSourceEvent = intent.getStringExtra(previousSourceEventParameter)
        val userGender = intent.getIntExtra(userGenderParameter, -1)
        // Resolved only when the extra is present, so a card that was not launched from another
        // card gets null.
        val originatingRateCardType = intent.getStringExtra(originatingRateCardTypeParameter)?.let {
            RateCardType2.requireByName(it)
        }

        val navController = rememberNavController()

        // Rebuilt only when one of these keys changes. It captures this navController, so
        // NavigateToRoute always targets this host.
        val postUserEvent = remember(
            this, previousSourceEvent, sourceOrigin, destinationMenuId, navController, userThumbnail, userGender,
            rateCardType,
        ) {
            { userEvent: MviCommand ->
                when (userEvent) {
                    is RateCardCommand.NavigateToRoute -> {
                        // A home route may carry an index, as in "home?selectionPackageIndex=2";
                        // without it, the index argument takes its default of -1.
                        navController.navigate(userEvent.route)
                    }

                    is RateCardCommand.CloseWithGrantedRewardAd -> {
                        // A granted reward ad reports only the card type and the rewardVideoPlayed
                        // flag, with no source extras.
                        val resultIntent = Intent().apply {
                            putExtra(rateCardTypeParameter, userEvent.type.name)
                            putExtra(rewardVideoPlayedParameter, true)
                        }
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }

                    is RateCardCommand.ClosePage -> {
                        // Assigned inside apply, which Kotlin accepts because apply runs its block
                        // exactly once and each branch below sets the value.
                        val resultCode: Int
                        val resultIntent = Intent().apply {
                            // Returns the event that led to this card rather than this card's own
                            // event; this is null when none was passed.
                            putExtra(sourceEventParameter, previousSourceEvent)
                            putExtra(sourceOriginParameter, sourceOrigin)

                            // Closing a card that was opened for a purchased upsell counts as
                            // success: RESULT_OK with purchaseSuccessful and the destination menu
                            // id. Any other close is RESULT_CANCELED with only the source extras.
                            if (hasPurchasedUpsellEvent()) {
                                putExtra(purchaseSuccessful, true)
                                resultCode = RESULT_OK
                                putExtra(destinationMenuIdParameter, destinationMenuId)
                            } else {
                                resultCode = RESULT_CANCELED
                            }
                        }

                        setResult(resultCode, resultIntent)
                        finish()
                    }

                    is RateCardCommand.NavigateToDestination -> {
                        // With a destination, MainActivity is opened and no result is set here
                        // before finishing.
                        if (userEvent.destination != null) {
                            // Navigate to specific destination
                            startActivity(MainActivity.createLaunchIntent(this, userEvent.destination!!))
                            finish()
                        } else {
                            // Close with success result
                            val resultIntent = Intent().apply {
                                putExtra(rateCardTypeParameter, userEvent.type.name)
                                // Falls back to this card's own launch event when there is no
                                // previous one.
                                putExtra(sourceEventParameter, previousSourceEvent ?: intent.getStringExtra(sourceEventParameter))
                                putExtra(sourceOriginParameter, intent.getStringExtra(sourceOriginParameter))
                                putExtra(purchaseSuccessful, true)
                            }
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }
                    }

                    is RateCardCommand.LaunchRateCard -> {
                        val launchRateCardType = userEvent.rateCardType
                        val launchSourceOrigin = SourceOrigin.fromValue(userEvent.sourceOrigin)
                        val launchSourceEvent = SourceEvent.fromValue(userEvent.sourceEvent)

                        // The launch goes through rateCardResult, so an OK result comes back to
                        // onRateCardResult. This card's thumbnail and gender codes are passed on,
                        // and the current type becomes the nested card's originating type.
                        launchRateCardType.launch(
                            context = this@RateCardActivity,
                            sourceOrigin = launchSourceOrigin,
                            sourceEvent = launchSourceEvent,
                            intentLauncher = rateCardResult,
                            thumbnailUri = userThumbnail,
                            gender = Gender.fromCode(userGender),
                            offerDetailsType = ArrayList<OfferType>().apply {
                                // A consumable target gets [Promotion, None], and any other target
                                // gets [None]. Since None is present either way, the nested card's
                                // initialOffer resolves to None.
                                if (userEvent.rateCardType.isConsumable) {
                                    add(OfferType.Promotion)
                                }
                                add(OfferType.None)
                            },
                            previousSourceEvent = userEvent.previousSourceEvent?.let {
                                SourceEvent.fromValue(it)
                            },
                            destinationMenuId = userEvent.destinationMenuId,
                            originatingRateCardType = rateCardType,
                        )
                    }

                    else -> Unit
                }
            }
        }

        // A missing extra yields [None]; names that OfferType.fromName cannot resolve are dropped,
        // so ["Promotion", an unknown name] yields [Promotion].
        val rateCardOfferDetailsTypeList = intent.getStringArrayListExtra(rateCardOfferDetailsType)
            ?.map { OfferType.fromName(it) }
            ?.filterNotNull()
            ?.toImmutableList()
            ?: immutableListOf(OfferType.None)
        // Start on the first offered type unless the list includes None
        val initialOffer = if (rateCardOfferDetailsTypeList.contains(OfferType.None)) {
            OfferType.None
        } else {
            // The fallback applies only to an empty list, for example when no stored name
            // resolved.
            rateCardOfferDetailsTypeList.firstOrNull() ?: OfferType.None
        }

        // Held in mutable state and handed to the home pages, so a new value set there changes the
        // system bar appearance and LocalRateCardResources. The state is created again only when
        // the type or initial offer changes.
        val rateCardResources = remember(rateCardType, initialOffer) {
            mutableStateOf(RateCardResources.from(rateCardType, initialOffer))
        }

        // A purchased-upsell launch opens the boost page directly instead of the home page.
        val startDestination = if (hasPurchasedUpsellEvent()) UPSELL_ROUTE else HOME_ROUTE

        NavHost(navController = navController, startDestination = startDestination) {
            composable(
                route = "$HOME_ROUTE?selectionPackageIndex={selectionPackageIndex}",
                arguments = listOf(
                    navArgument("selectionPackageIndex") {
                        type = NavType.IntType
                        defaultValue = -1
                    },
                ),
            ) {
                SystemBarsAppearanceControl(
                    isLightStatusBar = rateCardResources.value.isLightSystemBars,
                    isLightNavigationBar = rateCardResources.value.isLightSystemBars,
                )
                CompositionLocalProvider(LocalRateCardResources provides rateCardResources.value) {
                    // The same home route shows the consumables page or the subscription page
                    // depending on the card type; only the subscription page receives
                    // originatingRateCardType.
                    if (rateCardType.isConsumable) {
                        ConsumablesPage(
                            hiltViewModel(), rateCardResources, rateCardType, rateCardOfferDetailsTypeList.toImmutableList(),
                            sourceOrigin, sourceEvent, userThumbnail, userGender, postUserEvent,
                        )
                    } else {
                        SubscriptionRateCardPage(
                            hiltViewModel(), rateCardResources, rateCardType, rateCardOfferDetailsTypeList,
                            sourceOrigin, sourceEvent, userThumbnail, userGender, postUserEvent,
                            originatingRateCardType,
                        )
                    }
                }
            }

            composable(route = UPSELL_ROUTE) {
                // The upsell route ignores rateCardResources and always asks for non-light bars;
                // it also provides no LocalRateCardResources.
                SystemBarsAppearanceControl(
                    isLightStatusBar = false,
                    isLightNavigationBar = false,
                )
                BoostPage(
                    hiltViewModel(), rateCardType, rateCardOfferDetailsTypeList.toImmutableList(), sourceOrigin,
                    sourceEvent, userThumbnail, userGender, postUserEvent,
                    route = UPSELL_ROUTE,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // renderRateCardHost reads the launch Intent during composition, so all of its extras are
        // in place before the first frame.
        setContent {
            SwipeThemeV2 {
                renderRateCardHost()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The base handling runs first, then locationClient gets the same request code,
        // permissions and results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Delegate to the location client
        locationClient.handlePermissionsResult(this, requestCode, permissions, grantResults)
    }
}
