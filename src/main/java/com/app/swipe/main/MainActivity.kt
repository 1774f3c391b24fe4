package com.app.swipe.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.compose.material3.SnackbarHostState
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker
import com.aa.swipe.billing.client.PurchaseClient
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.databinding.Metro
import com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.firebase.fcm.FcmRegistrationWorker
import com.aa.swipe.interstitial.InterstitialCallback
import com.aa.swipe.interstitial.InterstitialEvaluationType
import com.aa.swipe.interstitial.InterstitialHost
import com.aa.swipe.interstitial.InterstitialManager
import com.aa.swipe.interstitial.InterstitialResult
import com.aa.swipe.interstitial.InterstitialType2
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.nav.NavFlowState
import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.config.NavConfig
import com.aa.swipe.nav.config.NavConfigSource
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel
import com.aa.swipe.streaks.toasts.model.StreaksToastsCommand
import com.aa.swipe.streaks.toasts.model.StreaksToastsState
import com.aa.swipe.streaks.toasts.view.StreaksToastAdapter
import com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel
import com.aa.swipe.boost.ui.active.BoostActiveBottomSheetFragment
import com.aa.swipe.user.BoostActiveDialogFragment
import com.aa.swipe.v3.discovery.domain.facade.CoverageController
import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import com.aa.swipe.v3.drameren.domain.usecases.ShouldShowDramerenEntryUseCase
import com.aa.swipe.v3.interstitial.domain.InterstitialEligibilityChecker
import com.aa.swipe.v3.interstitial.domain.NotificationPermissionHandler
import com.app.swipe.boost.domain.BoostPromoPolicy
import com.app.swipe.boost.domain.RiveBoostChecker
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.nav.option.NavMenuItem
import com.elvodex.streaks.facade.StreakFacade
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper
import app.featureflags.PhoenixFeatureProvider
import app.featureflags.TabLabels
import app.polling.PollingEnabler
import app.polling.PollingStatusReader
import app.ui.contextmenu.ContextualMenuProvider
import app.welveto.AppLaunchTracker
import app.welveto.ScreenRenderTracker
import dagger.hilt.android.AndroidEntryPoint
import app.featureflags.DramerenFeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The home shell that SplashActivity opens: the nav bars (top, top-end and bottom), the fragment
 * container, the member summary and the selfie/streaks prompts. Its flows are collected by the
 * collectors of this package (NavConfigCollector, NavStateCollector, MemberInfoCollector, ...),
 * which call back into the members below.
 */
@AndroidEntryPoint
class MainActivity : HiltMainActivity(), InterstitialHost {

    override val TAG: String = "MainActivity"

    @Inject lateinit var userSettingsManager: UserSettingsManager
    @Inject lateinit var affinityCountsProvider: AffinityCountsProvider
    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var billingClient: PurchaseClient
    @Inject lateinit var dramerenFeatureProvider: DramerenFeatureProvider
    @Inject lateinit var dramerenModeRepository: DramerenModeRepository
    @Inject lateinit var day7ActiveUserTracker: Day7ActiveUserTracker
    @Inject lateinit var determineInterstitialHelper: InterstitialManager
    @Inject lateinit var earlyEngagementFacade: EarlyEngagementFacade
    @Inject lateinit var featureFlagHelper: FeatureFlagHelper
    @Inject lateinit var isDramerenModeWarningDrawerPendingUseCase: PollingStatusReader
    @Inject lateinit var isPeakTimeInterstitialEligible: BoostPromoPolicy
    @Inject lateinit var isRiveBoostEnabled: RiveBoostChecker
    @Inject lateinit var welveToRecorder: AppLaunchTracker
    @Inject lateinit var legacyInterstitialCoverageFacade: CoverageController
    @Inject lateinit var navConfigProvider: NavConfigSource
    @Inject lateinit var navRenderTraceRecorder: ScreenRenderTracker
    @Inject lateinit var phoenixFeatureProvider: PhoenixFeatureProvider
    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var tabLabels: TabLabels
    @Inject lateinit var profileRepo: AffinityProfileRepo
    @Inject lateinit var registerFcmTokenUseCase: FcmRegistrationWorker
    @Inject lateinit var setDramerenModeWarningDrawerPendingUseCase: PollingEnabler
    @Inject lateinit var shouldShowDramerenInterstitialUseCase: ShouldShowDramerenEntryUseCase
    @Inject lateinit var shouldShowOptInPushUseCase: NotificationPermissionHandler
    @Inject lateinit var shouldShowPhoenixIntroUseCase: InterstitialEligibilityChecker
    @Inject internal lateinit var evveTraActivity: HomeStateHolder
    @Inject lateinit var streaksFacade: StreakFacade

    /** The peak-time check under the name FeatureEnabledCheckCoroutine reads. */
    val peakTimeInterstitialEligible: BoostPromoPolicy get() = isPeakTimeInterstitialEligible

    // The view models, each from this activity's store and default (Hilt) factory.
    private val navViewModel: NavViewModel by ViewModelLazy(
        NavViewModel::class, ViewModelStoreSupplierOne(this), ViewModelFactorySupplierOne(this),
        MainActivityViewModelExtrasProducer(null, this),
    )
    private val selfieInterstitialViewModel: SelfieVerificationInterstitialViewModel by ViewModelLazy(
        SelfieVerificationInterstitialViewModel::class, ViewModelStoreSupplierTwo(this), ViewModelFactorySupplierTwo(this),
        MainActivityViewModelExtrasProducer(null, this),
    )
    private val selfieStatusViewModel: SelfieVerificationStatusViewModel by ViewModelLazy(
        SelfieVerificationStatusViewModel::class, ViewModelStoreSupplierSix(this), ViewModelFactorySupplierSix(this),
        MainActivityViewModelExtrasProducer(null, this),
    )
    private val streaksViewModel: StreaksToastsViewModel by ViewModelLazy(
        StreaksToastsViewModel::class, ViewModelStoreSupplierSeven(this), ViewModelFactorySupplierSeven(this),
        MainActivityViewModelExtrasProducer(null, this),
    )

    private lateinit var binding: Metro

    /** Set by NavConfigCollector once the first nav config has been laid out. */
    var isFirstNavLayoutCompleteOf: Boolean = false

    /**
     * The fragment tag of the tab a launch intent asked for, held until the first nav layout is
     * complete (NavConfigCollector then navigates to it).
     */
    var pendingNavigationRequestOf: String? = null

    val snackbarHostState = SnackbarHostState()

    /** The id of the nav item whose fragment the container shows. */
    private var currentNavItemId: Int? = null

    private var selfieVerificationInterstitialDialog: androidx.appcompat.app.AlertDialog? = null
    private var selfieVerificationFailedDialog: Dialog? = null
    private var contextualMenuProvider: ContextualMenuProvider? = null

    @get:JvmName("navViewModelOf")
    val navViewModelOf: NavViewModel get() = navViewModel
    val bindingOf: Metro get() = binding

    fun getNavViewModelOf(): NavViewModel = navViewModel
    fun getSelfieInterstitialViewModelOf(): SelfieVerificationInterstitialViewModel = selfieInterstitialViewModel
    internal fun getSelfieStatusViewModelOf(): SelfieVerificationStatusViewModel = selfieStatusViewModel

    fun getSelfieVerificationInterstitialDialog(): androidx.appcompat.app.AlertDialog? = selfieVerificationInterstitialDialog
    fun setSelfieVerificationInterstitialDialog(dialog: androidx.appcompat.app.AlertDialog?) {
        selfieVerificationInterstitialDialog = dialog
    }

    fun getSelfieVerificationFailedDialog(): Dialog? = selfieVerificationFailedDialog
    fun setSelfieVerificationFailedDialog(dialog: Dialog?) {
        selfieVerificationFailedDialog = dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.setNavViewModel(navViewModel)
        binding.setSelfieVerificationViewModel(selfieStatusViewModel)
        binding.setStreaksViewModel(streaksViewModel)
        binding.root.post(LegacyLoadRunnable(binding.root, this))
        if (savedInstanceState == null) pendingNavigationRequestOf = intent.getStringExtra(EXTRA_NAV_FRAGMENT_TAG)
        if (savedInstanceState == null) startCallToAction(intent)

        lifecycleScope.launch { with(NavConfigCollectingLambda(navConfigProvider.config, this@MainActivity, navViewModel)) { invoke() } }
        lifecycleScope.launch { with(NavStateCollectingLambda(navViewModel.navFlow, this@MainActivity)) { invoke() } }
        lifecycleScope.launch { memberManager.balancesFlow.collect(MemberInfoCollector(this@MainActivity)) }
        lifecycleScope.launch { CountStateCollection(affinityCountsProvider.counts, this@MainActivity).collect() }
        lifecycleScope.launch { SelfieInterstitialCommandCollection(selfieInterstitialViewModel.command, this@MainActivity).collect() }
        lifecycleScope.launch { SelfieStatusCommandCollection(selfieStatusViewModel.command, this@MainActivity).collect() }
        lifecycleScope.launch { ViewCommandCollection(streaksViewModel.command, this@MainActivity).collect() }
        lifecycleScope.launch { registerFcmTokenUseCase.register() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra(EXTRA_NAV_FRAGMENT_TAG)?.let { tag ->
            if (isFirstNavLayoutCompleteOf) navViewModel.navigateWithDefaults(navViewModel.resolveNavItemId(tag), this)
            else pendingNavigationRequestOf = tag
        }
        startCallToAction(intent)
    }

    /** A push's call to action (createLaunchIntent's cta: the screen its deep link names) opens over the tab, once. */
    private fun startCallToAction(intent: Intent) {
        val cta = IntentCompat.getParcelableExtra(intent, EXTRA_CTA_INTENT, Intent::class.java) ?: return
        intent.removeExtra(EXTRA_CTA_INTENT)
        startActivity(cta)
    }

    /** Lays out the bottom nav bar for a new nav config: one view per nav item, in the config's order. */
    fun runApplyNavConfig(config: NavConfig) {
        binding.bottomNavBar.removeAllViews()
        navViewModel.navItemsOf(config).forEach { item ->
            val view = item.createView(this, binding.bottomNavBar, navViewModel, phoenixFeatureProvider, tabLabels)
            view.setOnClickListener { navViewModel.navigateWithDefaults(item.id, this) }
            binding.bottomNavBar.addView(view)
        }
    }

    /** Shows the fragment of the selected nav item, unless it is already the current one. */
    fun runApplyNavState(state: NavFlowState) {
        navViewModel.updateNavBarVisibility(state.item, binding.topEndNavBar, binding.bottomNavBar, binding.topNavBar)
        val current = supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG)
        if (current != null && currentNavItemId == state.item.id && state.extraData == null) return showContextualMenu(current)
        val fragment = state.item.createFragment()
        fragment.arguments = state.extraData ?: fragment.arguments
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, CURRENT_FRAGMENT_TAG)
            .runOnCommit { showContextualMenu(fragment) }.commitAllowingStateLoss()
        currentNavItemId = state.item.id
    }

    /** The shown tab's contextual menu on the top bar; a tab that has none leaves the bar empty. */
    private fun showContextualMenu(fragment: androidx.fragment.app.Fragment) {
        val provider = fragment as? ContextualMenuProvider
        if (provider == null) {
            binding.topContextualLeftMenu.removeAllViews()
            binding.navContextualCenterMenu.removeAllViews()
            return
        }
        registerContextualMenuProvider(provider)
        updateTopEndNavViews(provider)
        runShowContextualCenterMenu(provider)
    }

    fun registerContextualMenuProvider(provider: ContextualMenuProvider) {
        contextualMenuProvider = provider
    }

    /** The top-end nav views that the fragment's contextual menu overlays are hidden. */
    fun updateTopEndNavViews(provider: ContextualMenuProvider) {
        val hidden = provider.getHiddenViews()
        for (i in 0 until binding.topEndNavBar.childCount) {
            val child = binding.topEndNavBar.getChildAt(i)
            child.visibility = if (child in hidden) android.view.View.GONE else android.view.View.VISIBLE
        }
    }

    /** The fragment's contextual menu: its overlay views on the top bar's left, its anchor in the centre; the bar shows while it holds any. */
    fun runShowContextualCenterMenu(provider: ContextualMenuProvider) {
        binding.topContextualLeftMenu.removeAllViews()
        provider.getOverlayViews().forEach { binding.topContextualLeftMenu.addView(it) }
        binding.navContextualCenterMenu.removeAllViews()
        provider.getAnchor()?.resolveAnchorView(this)?.let { binding.navContextualCenterMenu.addView(it) }
        if (binding.topContextualLeftMenu.childCount + binding.navContextualCenterMenu.childCount > 0) binding.topNavBar.visibility = View.VISIBLE
    }

    /** The who-liked-you tooltip shows while there are unconsumed likes and the tab is not open. */
    fun runShowWhoLikedYouTooltip() {
        val show = memberManager.swlyAlcUnConsumedCount > 0 &&
            !navViewModel.isOptionSelected(NavItemBase.SwlyNavItem, NavItemBase.SwlyNavItem)
        binding.whoLikedYouToolTipContainer.visibility = if (show) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** Hides the overlay the shell draws over the screen, the who-liked-you tooltip; the deck calls it when the user acts on it. */
    fun dismissOverlays() {
        binding.whoLikedYouToolTipContainer.visibility = android.view.View.GONE
    }

    fun runUpdateWhoLikedYouTooltipPosition() {
        binding.whoLikedYouToolTipContainer.requestLayout()
    }

    /** The likes screen takes each like it acts on off the pending-likes count at once (SeeWhoLikedYouFragment). */
    fun adjustSwlyCount(delta: Int) {
        com.aa.swipe.main.MemberManager.updatePendingLikes(com.aa.swipe.main.MemberManager.pendingLikes + delta)
    }

    fun runUpdateNavSwlyState() {
        navViewModel.setBoostActive(memberManager.boostTimeRemaining2 > 0)
        navViewModel.setSwlyCounter(memberManager.swlyAlcUnConsumedCount)
    }

    fun runRecordHappyHourShown() {
        prefs.setNextHappyHourDisplay(System.currentTimeMillis())
    }

    /** The first launch of the shell stamps the install-relative timestamps once. */
    fun runInitializeTimestamps() {
        if (prefs.firstLaunchTimestamp <= 0L) prefs.firstLaunchTimestamp = System.currentTimeMillis()
    }

    fun updateNotificationBadge(hasNewMatches: Boolean) {
        navViewModel.setNewActivity(hasNewMatches)
    }

    /**
     * Asks the interstitial manager for the next interstitial (after [viewDismissed], if one was
     * just dismissed) and shows it. A rate-card discount bundle of the launch intent is used once.
     */
    fun runEvaluateInterstitials(viewDismissed: InterstitialType2?, evaluationType: InterstitialEvaluationType) {
        lifecycleScope.launch {
            val rateCardBundle = intent.getBundleExtra(RATE_CARD_BUNDLE)
                ?.also { intent.putExtra(RATE_CARD_BUNDLE, null as Bundle?) }
            determineInterstitialHelper.getNextInterstitial(
                evaluationType,
                this@MainActivity,
                supportFragmentManager,
                rateCardBundle,
                streaksViewModel,
                selfieInterstitialViewModel,
                { navViewModel.isOptionSelected(it, it) },
                { !supportFragmentManager.isStateSaved },
                viewDismissed,
                null,
                NotificationManagerCompat.from(this@MainActivity).areNotificationsEnabled(),
            )?.let { runShowInterstitial(it) }
        }
    }

    /** Shows an interstitial's fragment over the shell and tells the manager it was shown. */
    fun runShowInterstitial(result: InterstitialResult) {
        if (supportFragmentManager.isStateSaved) return
        when (result) {
            is InterstitialResult.FragmentResult -> {
                // As DetermineInterstitialHelper shows them: dialogs under the shared tag, other
                // fragments slid up over the content and put on the back stack.
                val fragment = result.fragment
                val transaction = supportFragmentManager.beginTransaction()
                if (fragment is androidx.fragment.app.DialogFragment) {
                    fragment.show(transaction, InterstitialManager.INTERSTITIAL_HELPER_FRAGMENT_TAG)
                } else {
                    transaction.setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                    transaction.add(R.id.content, fragment, InterstitialManager.INTERSTITIAL_HELPER_FRAGMENT_TAG)
                    transaction.addToBackStack(InterstitialManager.INTERSTITIAL_HELPER_FRAGMENT_TAG)
                    transaction.commit()
                }
            }
            is InterstitialCallback.InterstitialActionCallback -> result.perform()
            is InterstitialCallback.InterstitialIntentCallback -> startActivity(result.createIntent(this))
        }
        lifecycleScope.launch { determineInterstitialHelper.onInterstitialShown(result) }
    }

    override fun onInterstitialShown(type: InterstitialType2) {
        determineInterstitialHelper.onInterstitialShown(type)
    }

    override fun onInterstitialClosed(type: InterstitialType2) {
        runEvaluateInterstitials(type, InterstitialEvaluationType.Successive)
    }

    /** After a streaks toast hides, the next interstitial is evaluated with that one dismissed. */
    override fun showInterstitial(type: InterstitialType2) {
        runEvaluateInterstitials(type, InterstitialEvaluationType.Successive)
    }

    /** As the compose shell does: the Rive sheet when enabled, else the boost-active dialog once. */
    fun runShowBoostActiveOrPrompt() {
        if (isRiveBoostEnabled.isRiveBoostActive()) {
            BoostActiveBottomSheetFragment.show(supportFragmentManager)
        } else if (supportFragmentManager.findFragmentByTag(BoostActiveDialogFragment.getTag()) == null) {
            BoostActiveDialogFragment.create().show(supportFragmentManager, BoostActiveDialogFragment.getTag())
        }
    }

    fun runDismissSelfieVerificationInterstitial() {
        selfieVerificationInterstitialDialog?.dismiss()
        selfieVerificationInterstitialDialog = null
    }

    fun runDismissSelfieVerificationFailed() {
        selfieVerificationFailedDialog?.dismiss()
        selfieVerificationFailedDialog = null
    }

    override fun onDestroy() {
        runDismissSelfieVerificationInterstitial()
        runDismissSelfieVerificationFailed()
        super.onDestroy()
    }

    /** The streaks toasts view model is the one whose commands reach handleCommand; the others are collected. */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(streaksViewModel)

    /**
     * The other view models' states are collected by the collectors of this package; the streaks toasts show on theirs,
     * and a hidden one slides away before its listener hides it and evaluates the next interstitial.
     */
    override fun handleState(state: MviState) {
        if (state !is StreaksToastsState) return
        val streaksToast = binding.streaksToast.root
        val rewardsToast = binding.streaksRewardsToast.root
        when (state) {
            is StreaksToastsState.StreakToastHidden -> hideStreaksToast(streaksToast, StreaksToastHideAnimationListener(streaksToast, state, this))
            is StreaksToastsState.StreaksRewardsToastHidden -> hideStreaksToast(rewardsToast, StreaksRewardsToastHideAnimationListener(rewardsToast, state, this))
            else -> {
                streaksToast.visibility = state.streaksToastVisibility
                rewardsToast.visibility = state.rewardsToastVisibility
                if (state.performHaptic == true) binding.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }

    private fun hideStreaksToast(toast: View, listener: Animation.AnimationListener) {
        toast.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_to_top).apply { setAnimationListener(listener) })
    }

    /** Streaks commands: the reward interstitial, the streak toast's days, else logged. */
    override fun handleCommand(command: MviCommand) {
        if (command is StreaksToastsCommand.ShowRewardInterstitial) {
            lifecycleScope.launch { StreaksRewardCommandHandler(command, this@MainActivity).invoke() }
        } else if (command is StreaksToastsCommand.SetupStreaksToastAdapter) {
            binding.streaksToast.tvCallOut.text = command.streak.title
            binding.streaksToast.rvStreakToast.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            binding.streaksToast.rvStreakToast.adapter = StreaksToastAdapter().apply { setItems(command.items); setStreak(command.streak) }
        } else {
            Logger.log(TAG, "Unhandled command: $command")
        }
    }

    fun handleShowcaseCommand(command: MviCommand) {
        handleCommand(command)
    }

    companion object {
        const val EXTRA_NAV_FRAGMENT_TAG = "com.app.swipe.main.NAV_FRAGMENT_TAG"
        const val RATE_CARD_BUNDLE = "com.aa.swipe.ratecard.domain.BUNDLE_NAME"
        const val CURRENT_FRAGMENT_TAG = "currentFragmentTag"
        const val EXTRA_CTA_INTENT = "com.app.swipe.main.CTA_INTENT"
        const val EXTRA_TRACKING_ID = "com.app.swipe.main.TRACKING_ID"
        const val EXTRA_MESSAGES_SENDER_ID = "com.app.swipe.main.MESSAGES_SENDER_ID"
        const val EXTRA_MESSAGES_USER_ID = "com.app.swipe.main.MESSAGES_USER_ID"
        const val EXTRA_MESSAGES_IMAGE_URL = "com.app.swipe.main.MESSAGES_IMAGE_URL"
        const val EXTRA_MESSAGES_USER_NAME = "com.app.swipe.main.MESSAGES_USER_NAME"
        const val EXTRA_MESSAGES_MUTUAL_INTENT = "com.app.swipe.main.MESSAGES_MUTUAL_INTENT"

        private fun intentFor(context: Context, fragmentTag: String, extras: Bundle?, flags: Int?): Intent =
            Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_NAV_FRAGMENT_TAG, fragmentTag)
                extras?.let { putExtras(it) }
                if (flags != null && flags != 0) addFlags(flags)
            }

        /**
         * Opens the shell on [startDestination]'s tab, with the named bundle [extraArgs] for the tab,
         * the push's call-to-action intent [cta] and the given flags.
         */
        @JvmStatic
        fun createLaunchIntent(
            context: Context,
            startDestination: NavMenuItem,
            extraArgs: Pair<String, Bundle>? = null,
            cta: Intent? = null,
            flags: Int? = null,
        ): Intent =
            intentFor(context, startDestination.fragmentTag, null, flags).apply {
                extraArgs?.let { (key, bundle) -> putExtra(key, bundle) }
                cta?.let { putExtra(EXTRA_CTA_INTENT, it) }
            }

        /**
         * Opens the shell on a (legacy) nav option from a push: its tracking id and an extra intent's
         * extras ride along. The request names the option by id, which the legacy options share with
         * the nav items.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            option: NavMenuOption,
            trackingId: String? = null,
            extras: Intent? = null,
            flags: Int = 0,
            additionalExtras: Pair<String, Bundle>? = null,
        ): Intent =
            intentFor(context, option.id.toString(), extras?.extras, flags).apply {
                trackingId?.let { putExtra(EXTRA_TRACKING_ID, it) }
                additionalExtras?.let { (key, bundle) -> putExtra(key, bundle) }
            }

        @JvmStatic
        fun newIntent(context: Context, option: NavMenuOption): Intent = createIntent(context, option)

        /** Opens the connections tab on the conversation with [senderUserId]. */
        @JvmStatic
        fun createMessagesIntent(
            context: Context,
            senderUserId: String,
            currentUserId: String?,
            imageUrl: String?,
            userName: String,
            mutualIntent: Int,
        ): Intent =
            createLaunchIntent(context, NavItemBase.ConnectionsNavItem).apply {
                putExtra(EXTRA_MESSAGES_SENDER_ID, senderUserId)
                putExtra(EXTRA_MESSAGES_USER_ID, currentUserId)
                putExtra(EXTRA_MESSAGES_IMAGE_URL, imageUrl)
                putExtra(EXTRA_MESSAGES_USER_NAME, userName)
                putExtra(EXTRA_MESSAGES_MUTUAL_INTENT, mutualIntent)
            }
    }
}
