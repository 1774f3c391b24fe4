/*
 * Hosts the member's settings screen. onCreate binds the layout to SettingsViewModel and
 * ProfileFiltersViewModel and turns switch changes into SettingsAction dispatches. It also starts
 * the visibility collector. The view model answers with MviCommand values, which handleCommand
 * turns into screen launches, web pages, rate cards, dialogs or a logout. The companion builds the
 * launch intents whose extras setupToolbar later reads, and gives the package's helpers static
 * access to the view models and the dating-toggle flag. The injected lateinit fields must be set
 * before any handler that reads them runs; binding must be set in onCreate before setupToolbar or
 * getSettingsBinding touch it.
 */
package com.app.swipe.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.consent.main.view.ConsentActivity
import com.aa.swipe.databinding.SettingsBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.settings.StopLiveSettingsOption
import com.aa.swipe.settings.manageaccount.ManageAccountActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.aa.swipe.settings.notifications.email.EmailNotificationSettingsActivity
import com.aa.swipe.settings.notifications.push.PushNotificationSettingsActivity
import com.aa.swipe.settings.notifications.sms.SmsNotificationSettingsActivity
import com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsActivity
import com.aa.swipe.settings2.model.SettingsAction
import com.aa.swipe.settings2.model.SettingsCommand
import com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository
import com.aa.swipe.billing.client.PurchaseClient
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import com.aa.swipe.location.LocationClient
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel
import com.aa.swipe.ratecard.repositories.RateCardTimerCache
import com.aa.swipe.settings.domain.DeletionStateResolver
import com.aa.swipe.settings.ui.accountdeletion.AccountDeletionDialog
import com.aa.swipe.settings2.vm.SettingsViewModel
import com.aa.swipe.webview.WebViewActivity
import com.elvodex.util.CarePageUrls
import com.aa.swipe.sms.usecase.TransactionalSmsUseCase
import com.aa.swipe.swipe.SwipeManager
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository
import com.aa.swipe.v3.drameren.presentation.DramerenHubActivity
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.boost.repo.ProfileThumbnailCache
import com.app.swipe.main.AppConfiguration
import com.elvodex.util.FeatureFlagHelper
import app.featureflags.DramerenFeatureProvider
import auth.session.LogoutReason
import drameren.DramerenSourceOrigin
import app.featureflags.PhoenixFeatureProvider
import app.ratecard.discount.RateCardDiscountRepository
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import paywall.SettingsIntentSource
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The settings screen. Its fields are filled by [SettingsActivityMembersInjector] through
 * [InjectableSettingsActivity]; the helpers in this package (the dating-toggle, balance and
 * visibility collectors) reach its view models and state through the companion's accessors.
 */
class SettingsActivity : InjectableSettingsActivity() {

    /**
     * The EXTRA_ keys are shared by the two intent builders, which write them, and setupToolbar,
     * which reads the title and button flags; renaming one side alone makes the reader fall back
     * to its default.
     */
    companion object {
        private const val EXTRA_NAVIGATE_TO_NOTIFICATION = "NAVIGATE_TO_NOTIFICATION"
        private const val EXTRA_NAVIGATE_TO_SETTING_WEB = "NAVIGATE_TO_SETTING_WEB"
        private const val EXTRA_INIT_VALUE = "INIT_VALUE"
        private const val EXTRA_NAV_TO_LEARN_MORE = "NAV_TO_LEARN_MORE"
        private const val EXTRA_SETTINGS_SOURCE = "SETTINGS_SOURCE"
        private const val EXTRA_SETTING_ID = "SETTING_ID"
        private const val EXTRA_COMES_FROM = "COMES_FROM"
        private const val EXTRA_TITLE = "TITLE"
        private const val EXTRA_SHOW_BACK_BUTTON = "SHOW_BACK_BUTTON"
        private const val EXTRA_SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"

        /**
         * Taps counted towards opening the diagnostics screen; the diagnostics screen resets it
         * when it opens.
         */
        private var diagnosticsTapCount = 0

        /**
         * JvmStatic lets Java callers reach this as a static method; the count lives in the
         * companion, so it is shared by every instance and survives activity recreation for as
         * long as the process does.
         */
        @JvmStatic
        fun setDiagnosticsTapCount(count: Int) {
            // The value is stored as given, with no range check, so a negative or large count is
            // kept as is.
            diagnosticsTapCount = count
        }

        /**
         * [initValue] names the settings section to show on open, [action] is the deeplink action
         * that opened the screen and [comesFrom] the entry point that launched it.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            navigateToNotification: Boolean = false,
            navigateToSettingWeb: Boolean = false,
            initValue: String? = null,
            navToLearnMore: Boolean = false,
            settingsSource: SettingsIntentSource? = null,
            settingId: Int? = null,
            action: String? = null,
            comesFrom: String? = null,
        ): Intent = Intent(context, SettingsActivity::class.java).apply {
            // A null action leaves the intent without one, which is the default for createIntent.
            this.action = action
            putExtra(EXTRA_NAVIGATE_TO_NOTIFICATION, navigateToNotification)
            putExtra(EXTRA_NAVIGATE_TO_SETTING_WEB, navigateToSettingWeb)
            // A null initValue is still written under its key, so getStringExtra on it returns
            // null rather than a missing-key default.
            putExtra(EXTRA_INIT_VALUE, initValue)
            putExtra(EXTRA_NAV_TO_LEARN_MORE, navToLearnMore)
            putExtra(EXTRA_SETTINGS_SOURCE, settingsSource)
            // settingId is written only when non-null; with null the key is absent, so a
            // getIntExtra reader gets its own default value instead.
            settingId?.let { putExtra(EXTRA_SETTING_ID, it) }
            putExtra(EXTRA_COMES_FROM, comesFrom)
        }

        /**
         * The screen opened from the account tab, with its own [title] and a back or a close
         * button.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            navigateToNotification: Boolean = false,
            title: String? = null,
            showBackButton: Boolean = false,
            showCloseButton: Boolean = false,
        ): Intent = Intent(context, SettingsActivity::class.java).apply {
            // newIntent sets no action, so an intent built here can be told apart from a deeplink
            // built by createIntent with an action.
            putExtra(EXTRA_NAVIGATE_TO_NOTIFICATION, navigateToNotification)
            putExtra(EXTRA_TITLE, title)
            putExtra(EXTRA_SHOW_BACK_BUTTON, showBackButton)
            putExtra(EXTRA_SHOW_CLOSE_BUTTON, showCloseButton)
        }

        /**
         * viewModels() creates the view model lazily on first access, so helpers calling this
         * receive the same instance the binding uses; it keeps its state across configuration
         * changes.
         */
        @JvmStatic
        fun provideSettingsViewModel(activity: SettingsActivity): SettingsViewModel = activity.viewModel

        @JvmStatic
        fun provideProfileFiltersViewModel(activity: SettingsActivity): ProfileFiltersViewModel =
            activity.profileFiltersViewModel

        /**
         * Reads the last state written by setDatingToggleEnabled or the false default; nothing
         * here reads it from the view model.
         */
        @JvmStatic
        fun isDatingToggleEnabled(activity: SettingsActivity): Boolean = activity.datingToggleEnabled

        @JvmStatic
        fun setDatingToggleEnabled(activity: SettingsActivity, enabled: Boolean) {
            activity.datingToggleEnabled = enabled
        }
    }

    /**
     * The log tag required by the base class, fixed to the class name.
     */
    override val TAG = "SettingsActivity"

    /**
     * The dialog is obtained through get() at each delete request rather than at injection, so
     * every confirmation asks the provider anew.
     */
    lateinit var accountDeletionDialog: Provider<AccountDeletionDialog>
    /**
     * Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var advancedFiltersRepository: AdvancedFiltersRepository
    lateinit var appConfiguration: AppConfiguration
    lateinit var billingClient: PurchaseClient
    lateinit var boostUserThumbnailRepository: ProfileThumbnailCache
    lateinit var dramerenFeatureProvider: DramerenFeatureProvider
    lateinit var discountTimerRepo: RateCardDiscountRepository
    lateinit var discoveryInterstitialRepo: InterstitialRepository
    lateinit var featureFlagHelper: FeatureFlagHelper
    lateinit var getAccountDeletionEligibility: DeletionStateResolver
    lateinit var getEvveTraOnBoardingSteps: OnboardingStore
    lateinit var isInTransactionalSmsTestUseCase: TransactionalSmsUseCase
    lateinit var locationClient: LocationClient
    lateinit var mercuryFacade: InterstitialManager
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider
    lateinit var powerBoostSwiperCardVisibleFacade: PowerBoostVisibleFacade
    lateinit var prefs: AppPreferences
    lateinit var rateCardDiscountTimerRepository: RateCardTimerCache
    lateinit var stopLiveSettingsOption: StopLiveSettingsOption
    lateinit var swipeCountManager: SwipeCountManager
    lateinit var userSettingsManager: UserSettingsManager

    /** Set at injection; the live indicator follows this manager. */
    private var swipeManager: SwipeManager? = null

    /** Whether dating is switched on in the search-mode toggle, as last emitted to the screen. */
    private var datingToggleEnabled = false

    /**
     * Both view models are scoped to this activity, so rotation keeps them while finishing the
     * activity clears them.
     */
    val viewModel: SettingsViewModel by viewModels()
    val profileFiltersViewModel: ProfileFiltersViewModel by viewModels()

    /**
     * Set once in onCreate; getSettingsBinding or setupToolbar before that point throws.
     */
    private lateinit var binding: SettingsBinding

    /** Manage account: an account deleted there signs the member out once its success screen is left. */
    private val manageAccount = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data?.getBooleanExtra(ManageAccountActivity.DELETE_ACTION, false) == true) {
            // The flag is set before logout is called, so it already reads true while the logout
            // runs.
            isDeleting = true
            logout(LogoutReason.User)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must exist before the toolbar setup below, which reads views from this
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // Without a lifecycle owner the binding would not follow the LiveData values of the view
        // models.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.setShowProfileFiltersViewModel(profileFiltersViewModel)
        setupToolbar()
        // isSettings true marks this as the settings screen; startOnDatingToggle false opens it
        // without the dating toggle focused.
        viewModel.initialize(isSettings = true, startOnDatingToggle = false)
        // The member's AI message suggestions setting: a change goes to the view model, which saves the opt-out
        binding.aiSuggestionsSwitch.setOnCheckedChangeListener { _, checked -> viewModel.dispatchAction(SettingsAction.AiSuggestionsToggled(checked)) }
        // Leaving Drameren mode asks for a confirmation first; joining it goes through the hub
        binding.dramerenOptOutSwitch.setOnCheckedChangeListener { _, checked -> viewModel.dispatchAction(SettingsAction.DramerenOptOutToggled(checked)) }
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed
        // and restarted on each new onCreate.
        lifecycleScope.launch {
            VisibilityCollector(viewModel.userVisibility, this@SettingsActivity).collectVisibility()
        }
    }

    /** The toolbar shows the title the intent names, with a back or a close button when it asks for one. */
    private fun setupToolbar() {
        // With no EXTRA_TITLE, as from createIntent, getStringExtra returns null and the toolbar
        // gets no title from the intent.
        binding.toolbar.toolbar.title = intent.getStringExtra(EXTRA_TITLE)
        setSupportActionBar(binding.toolbar.toolbar)
        val showClose = intent.getBooleanExtra(EXTRA_SHOW_CLOSE_BUTTON, false)
        supportActionBar?.apply {
            // Up is shown when either flag is set. For example, close true and back false shows it
            // with ic_close; back true alone shows the default arrow; both false hide it.
            setDisplayHomeAsUpEnabled(showClose || intent.getBooleanExtra(EXTRA_SHOW_BACK_BUTTON, false))
            if (showClose) setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    /**
     * The home item is the up or close button; it finishes this screen and returns true to consume
     * the tap, while every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume, so coming back from a sub-screen such as notifications or
        // manage account lets the view model refresh its state.
        viewModel.dispatchAction(SettingsAction.Resume)
    }

    override fun handleCommand(command: MviCommand) {
        // Any command not matched below, including ones meant for other screens, reaches else and
        // is ignored.
        when (command) {
            is SettingsCommand.LaunchLiveStreamOptOut -> launchLiveStreamOptOut()
            is SettingsCommand.SmsClicked -> startActivity(SmsNotificationSettingsActivity.createIntent(this))
            is SettingsCommand.EmailClicked -> startActivity(EmailNotificationSettingsActivity.createIntent(this))
            is SettingsCommand.PushNotificationsClicked -> startActivity(PushNotificationSettingsActivity.createIntent(this))
            is SettingsCommand.ShowCMPSettings -> startActivity(ConsentActivity.createIntent(this))
            is SettingsCommand.LogoutClicked -> logout(LogoutReason.User)
            is SettingsCommand.OnDeleteAccountClicked -> lifecycleScope.launch { launchDeleteAccountFlow() }
            is SettingsCommand.ProfileVisibilityClicked -> startActivity(Intent(this, ProfileVisibilitySettingsActivity::class.java))
            is SettingsCommand.ManageAccountClicked -> manageAccount.launch(Intent(this, ManageAccountActivity::class.java))
            is SettingsCommand.ShowLeaveDramerenConfirmation -> AlertDialog.Builder(this)
                .setTitle(R.string.settings_leave_drameren_title)
                .setPositiveButton(R.string.confirm) { _, _ -> viewModel.dispatchAction(SettingsAction.ConfirmLeaveDramerenMode) }
                .setNegativeButton(R.string.cancel, null)
                .show()
            is SettingsCommand.LaunchDramerenHub -> startActivity(DramerenHubActivity.createIntent(this, DramerenSourceOrigin.AccountScreen))
            // The legal and care rows open their page in the app's web screen, as sign-in and the account screen do
            is SettingsCommand.TermsOfUseClicked -> openWebPage(R.string.terms_of_use, CarePageUrls.getUrl(this, R.string.url_terms_and_conditions))
            is SettingsCommand.PrivacyPolicyClicked -> openWebPage(R.string.privacy_policy, CarePageUrls.getUrl(this, R.string.url_privacy_policy))
            is SettingsCommand.CommunityGuidelinesClicked -> openWebPage(R.string.legal_title_community_guide, CarePageUrls.getUrl(this, R.string.url_community_guidelines))
            is SettingsCommand.SafetyTipsClicked -> startActivity(
                WebViewActivity.newIntentWithLabel(this, getString(R.string.settings_safety_tips), CarePageUrls.getSafetyTipsUrl(resources), false, true, true),
            )
            is SettingsCommand.ContactUsClicked -> startActivity(
                WebViewActivity.newIntentWithLabel(this, getString(R.string.settings_help_and_support), CarePageUrls.getHelpAndSupportUrl(resources), true, false),
            )
            // The rate card rows (and the ads switch of a member without AdFree) open their rate card
            is SettingsCommand.LaunchPremiumRateCard -> RateCardType2.TierOne.launch(this, SourceOrigin.SETTINGS, command.sourceEvent)
            is SettingsCommand.LaunchEliteRateCard -> RateCardType2.TierTwo.launch(this, SourceOrigin.SETTINGS, command.sourceEvent)
            is SettingsCommand.LaunchThirdTierRateCard -> RateCardType2.TierThree.launch(this, SourceOrigin.SETTINGS, command.sourceEvent)
            is SettingsCommand.LaunchBoostRateCard -> RateCardType2.Boost.launch(this, SourceOrigin.SETTINGS, SourceEvent.BOOST_CTA)
            is SettingsCommand.LaunchGalteRexRateCard -> RateCardType2.SuperLike.launch(this, SourceOrigin.SETTINGS, SourceEvent.SETTINGS_CTA)
            else -> Unit
        }
    }

    /**
     * The label is resolved from its string resource before the web screen is opened with that
     * title.
     */
    private fun openWebPage(label: Int, url: String) =
        startActivity(WebViewActivity.newIntentWithLabel(this, getString(label), url, true, true))

    /** Opens the stop-live screen for the member's accepted live terms; nothing opens without them. */
    private fun launchLiveStreamOptOut() {
        // The terms lookup suspends, so it runs in lifecycleScope and is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            // With no accepted terms the coroutine ends and no screen opens.
            val terms = stopLiveSettingsOption.getAcceptedTerms() ?: return@launch
            // getIntent can return null for the terms hash, in which case nothing is started.
            stopLiveSettingsOption.getIntent(this@SettingsActivity, terms.termsOfServiceHash)?.let { startActivity(it) }
        }
    }

    /**
     * The delete-account confirmation (its message follows the member's subscription); once confirmed the account is
     * deleted on the server and the member signed out to the sign-in screen, told that the account was deleted.
     */
    private suspend fun launchDeleteAccountFlow() {
        // The block passed to show runs as the dialog's confirm callback; cancelling the dialog
        // deletes nothing.
        accountDeletionDialog.get().show(this) {
            // The callback is not a suspend function, so the deletion runs in its own
            // lifecycleScope coroutine.
            lifecycleScope.launch {
                viewModel.deleteAccount()
                // Only a true value signs the member out; false or null leaves them on this
                // screen.
                if (viewModel.accountDeletedSuccessfully.value == true) {
                    isDeleting = true
                    logout(LogoutReason.User)
                }
            }
        }
    }

    /**
     * Gives the package's helpers the binding; calling it before onCreate throws because binding
     * is lateinit.
     */
    fun getSettingsBinding(): SettingsBinding = binding

    fun onLiveIndicatorChanged(swipeManager: SwipeManager) {
        // Each call replaces the stored manager, so only the latest one is kept.
        this.swipeManager = swipeManager
    }

    /**
     * Only SettingsViewModel is returned here; profileFiltersViewModel is bound to the layout but
     * not listed.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf(viewModel)
}
