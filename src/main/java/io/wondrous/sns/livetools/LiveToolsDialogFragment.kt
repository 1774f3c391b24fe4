/*
 * Builds and runs a bottom-sheet menu of streamer tools: stat counters, top fans, level progress
 * and a list of menu entries that each open another screen. Data arrives from LiveToolsViewModel
 * as LiveData and is observed in onViewCreated. The entries are parsed once from a menu resource
 * into a MenuBuilder, and that same builder is later filtered by the streamer tools config before
 * its visible items are handed to LiveToolsMenuListAdapter. Clicks come back through two routes:
 * onItemClicked for list entries and onClick for the stats, levels and top-fans views. Most of
 * these click handlers log a tracking event with a gender bundle before they navigate.
 */
package io.wondrous.sns.livetools

import tracking.Tracker
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.net.MailTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.Bundles
import com.meetme.util.android.PreferenceUtils
import com.meetme.util.android.SimpleDialogFragment
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.buildFeedbackBody
import io.wondrous.sns.sendEmail
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.bonus.StreamerBonusScreenType
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.levels.UserLevel
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.followers.FavoritesTab
import io.wondrous.sns.fragment.SnsBottomSheetDialogDaggerFragment
import io.wondrous.sns.livetools.adapter.LiveToolsMenuListAdapter
import io.wondrous.sns.livetools.adapter.OnMenuItemClickListener
import io.wondrous.sns.livetools.adapter.ToolsMenuItem
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity
import io.wondrous.sns.nextdate.dateshistory.DatesFragment
import io.wondrous.sns.preference.BooleanPreference
import io.wondrous.sns.socialmedia.SocialMediaActivity
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.MyDatesBottomSheetFragment
import io.wondrous.sns.ui.UiTarget
import io.wondrous.sns.ui.views.SnsStreamStatsView
import io.wondrous.sns.util.navigation.NavigationController
import javax.inject.Inject
import com.aa.swipe.R

/**
 * Acts as its own click listener for both the custom views (View.OnClickListener) and the adapter
 * rows (OnMenuItemClickListener), so every tap is dispatched by view id or menu item id.
 */
class LiveToolsDialogFragment : SnsBottomSheetDialogDaggerFragment<LiveToolsDialogFragment>(), View.OnClickListener, OnMenuItemClickListener {

    companion object {

        @JvmStatic
        fun create() = LiveToolsDialogFragment()

        @JvmStatic
        fun show(fragment: Fragment) {
            val fm = fragment.childFragmentManager
            val tag = LiveToolsDialogFragment::class.java.simpleName
            // The lookup by class-name tag in the given fragment's child manager means repeated
            // calls while a sheet is already attached do nothing, so at most one sheet is shown
            // per host.
            if (fm.findFragmentByTag(tag) == null) {
                create().show(fm, tag)
            }
        }
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var snsFeatures: SnsFeatures

    @Inject
    lateinit var navigationFactory: NavigationController.Factory

    @Inject
    lateinit var featureTheme: SnsTheme

    /**
     * Lazy, so the factory is only called on first navigation. It needs navigationFactory to have
     * been injected by then.
     */
    private val navigationController: NavigationController by lazy {
        navigationFactory.create(this)
    }

    /**
     * Its flag decides whether the monthly bonus row is marked as new. It is cleared once the
     * bonus screen has been opened.
     */
    private lateinit var isStreamerBonusNewPreference: BooleanPreference

    /**
     * Assigned in onViewCreated. The item click handler and the config observer both rely on it
     * being set, which holds because rows only exist after that point.
     */
    private lateinit var adapter: LiveToolsMenuListAdapter

    /**
     * Used only for the level badge: circular, cross-faded, with a placeholder until the image
     * loads.
     */
    private val imageLoaderOptions: SnsImageLoader.ImageOptions by lazy {
        SnsImageLoader.ImageOptions.builder()
            .circular()
            .crossFade()
            .placeholderRes(R.drawable.sns_levels_badge_placeholder_inset)
            .build()
    }

    private val menuTheme = SnsFeatureTheme(R.attr.snsSheetMenuStyle, R.style.Sns_MenuStyle, false)

    /**
     * Resolved lazily through the injected factory. The first access happens in onCreate, and the
     * lateinit viewModelFactory would throw if injection had not happened by then.
     */
    private val viewModel: LiveToolsViewModel by viewModels { viewModelFactory }

    override fun createInjector(): SnsInjector<LiveToolsDialogFragment> {
        return object : SnsInjector<LiveToolsDialogFragment> {
            override fun inject(fragment: LiveToolsDialogFragment) {
                // Fills the @Inject fields of this fragment from the tools subcomponent.
                snsComponent().toolsComponent().inject(fragment)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here because a Context is first available once the fragment is attached. It reads
        // the app's shared preferences.
        isStreamerBonusNewPreference = StreamerBonusPreference(PreferenceUtils.getPreferences(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering observers, even empty ones, keeps these LiveData active for the fragment's
        // lifetime. Values such as feedbackDestination are later read directly through .value in
        // onItemClicked.
        viewModel.liveConfig.observe(this, Observer { _ -> })
        viewModel.feedbackDestination.observe(this, Observer { _ -> })
        viewModel.socialsConfig.observe(this, Observer { _ -> })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The context is wrapped twice, first with the feature theme and then with the sheet menu
        // style, so that views inflated from the layout resolve attributes from both.
        val themedInflater = inflater.cloneInContext(menuTheme.wrap(featureTheme.wrap(requireContext())))
        return themedInflater.inflate(
                R.layout.sns_fragment_streamer_tools,
                container, false
        )
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prepare the menu builder then use it to obtain & parse the menu items
        val menuBuilder = MenuBuilder(requireContext())
        MenuInflater(requireContext()).inflate(R.menu.sns_streamer_tools_menu, menuBuilder)
        // MenuBuilder is a restricted AppCompat API, which is why the method suppresses
        // RestrictedApi. This first list holds every item the menu resource leaves visible, before
        // any config filtering.
        adapter = LiveToolsMenuListAdapter(menuBuilder.visibleItems.map { ToolsMenuItem(it) }, this)

        // The !! assertions make a layout missing any of these ids fail immediately here.
        val menuItemsList: RecyclerView = view.findViewById<RecyclerView>(R.id.sns_menu_items_list)!!
        menuItemsList.adapter = adapter

        val topFansLabel: View = view.findViewById<View>(R.id.sns_menu_top_fans_label)!!
        val topFansGroup: View = view.findViewById<View>(R.id.sns_menu_top_fans_group)!!
        val topFansView: LiveToolsTopFansView = view.findViewById<LiveToolsTopFansView>(R.id.sns_menu_top_fans_view)!!
        val progressBar: View = view.findViewById<View>(R.id.sns_menu_content_progress_bar)!!
        val diamondsLabel: SnsStreamStatsView = view.findViewById<SnsStreamStatsView>(R.id.sns_menu_diamonds_count_label)!!
        val fansCountLabel: SnsStreamStatsView = view.findViewById<SnsStreamStatsView>(R.id.sns_menu_favorites_count_label)!!
        val levelsGroup: View = view.findViewById<View>(R.id.sns_menu_levels_group)!!
        val levelsView: LiveToolsLevelProgressView = view.findViewById<LiveToolsLevelProgressView>(R.id.sns_menu_levels_view)!!
        // Clicks on the stats and levels views are handled in onClick
        diamondsLabel.setOnClickListener(this)
        fansCountLabel.setOnClickListener(this)
        levelsView.setOnClickListener(this)

        // Any error is logged in debug builds only. It then shows an error dialog and closes this
        // sheet.
        viewModel.errors.observe(viewLifecycleOwner, Observer {
            if (appSpecifics.isDebugEnabled) {
                Log.e(LiveToolsDialogFragment::class.java.simpleName, "Error loading data", it)
            }

            showErrorDialog()
        })

        // A null profile leaves the progress bar and stats as they are. The first non-null profile
        // hides the progress bar.
        viewModel.streamerProfile.observe(viewLifecycleOwner , Observer { profile ->
            if (profile != null) {
                progressBar?.visibility = View.GONE

                // Update Total Followers Label
                profile.counts?.apply {
                    // The plural form of the label follows the same count. For example, 1 and 5
                    // followers can pick different strings.
                    fansCountLabel.setStatCount(totalFollowers)
                    fansCountLabel.setStatLabel(
                        resources.getQuantityString(
                            R.plurals.sns_live_tools_menu_fans_label,
                            totalFollowers
                        )
                    )
                }

                // Update Top Fans Section
                profile.leaderboardItems?.apply {
                    // The label is styled and made clickable whenever leaderboard items exist. The
                    // avatar group only appears with at least three entries, so two top fans give
                    // a clickable label with no avatars.
                    topFansLabel.styleTopGiftersLabel()
                    if (size >= 3) {
                        topFansGroup?.visibility = View.VISIBLE
                        topFansView.setTopFans(imageLoader, this)
                    }
                }

                // Update Balance label
                diamondsLabel.setStatCount(profile.balance?.balance ?: 0L)
            }
        })

        // Reuses the builder captured above. Toggling isVisible there changes what visibleItems
        // returns, and findItem's null result for an id the menu lacks just skips that line.
        viewModel.streamerToolsConfig.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Hide menu items dependent on the configuration
                menuBuilder.findItem(R.id.sns_menu_stream_history)?.isVisible = it.isStreamerBroadcastHistoryEnabled
                menuBuilder.findItem(R.id.sns_menu_monthly_bonus)?.isVisible = it.isStreamerMonthlyBonusEnabled
                menuBuilder.findItem(R.id.sns_menu_social_media)?.isVisible = it.isSocialMediaEnabled
                menuBuilder.findItem(R.id.sns_menu_streamer_details)?.isVisible = it.isStreamerDetailsEnabled
                menuBuilder.findItem(R.id.sns_menu_schedule_show)?.isVisible = it.isScheduledShowsEnabled
                menuBuilder.findItem(R.id.sns_menu_my_details)?.isVisible = it.isMyDetailsEnabled
                menuBuilder.findItem(R.id.sns_menu_my_dates)?.isVisible = it.isMyDatesEnabled

                // Update the adapter's items
                adapter.setItems(
                    menuBuilder.visibleItems.map { menuItem ->
                        ToolsMenuItem(
                            menuItem,
                            menuItem.itemId == R.id.sns_menu_monthly_bonus && isStreamerBonusNewPreference.isEnabled()
                        )
                    }
                )
            }
        })

        // Update Levels Section only when enabled
        if (snsFeatures.isEnabled(SnsFeature.LEVELS)) {
            viewModel.streamerLevel.observe(viewLifecycleOwner, Observer { level ->
                if (level != null) {
                    levelsView.updateLevels(level)
                    levelsGroup?.visibility = View.VISIBLE
                }
            })
        }
    }

    private fun getGenderBundle(): Bundle {
        // Reads the profile's current value. Before a profile has loaded, or for any gender other
        // than the two mapped, tracking events get Bundle.EMPTY.
        val gender = when (viewModel.streamerProfile.value?.gender) {
            Gender.FEMALE -> "female"
            Gender.MALE -> "male"
            else -> null
        }
        return if(gender != null) Bundles.singleton("gender", gender) else Bundle.EMPTY
    }

    private fun LiveToolsLevelProgressView.updateLevels(level: UserLevel) {
        setProgress(level)
        setCurrentLevelName(level.currentLevel.name)
        level.currentLevel.imageUrl?.let {
            // The badge image is loaded only when the level has an image URL.
            imageLoader.loadImage(it, levelBadgeImage, imageLoaderOptions)
        }
    }

    private fun View.styleTopGiftersLabel() {
        findViewById<ImageView>(android.R.id.icon)!!.setImageResource(R.drawable.sns_ic_trophy_32dp)
        findViewById<TextView>(android.R.id.text1)!!.setText(R.string.sns_live_tools_menu_top_gifters)
        // A qualified this is needed because inside this View extension a bare this is the view,
        // not the fragment.
        setOnClickListener(this@LiveToolsDialogFragment)
    }

    override fun onItemClicked(toolsMenuItem: ToolsMenuItem) {
        when (toolsMenuItem.menuItem.itemId) {
            R.id.sns_menu_bouncer -> {
                tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_BOUNCERS, getGenderBundle())
                val bouncerIntent = appSpecifics.createBouncersIntent(requireContext())
                startActivity(bouncerIntent)
            }
            R.id.sns_menu_block -> {
                tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_BLOCKED_USERS, getGenderBundle())
                // Does nothing until the tools config has loaded. When the blocked users list is
                // disabled, the rewards screen opens instead.
                viewModel.streamerToolsConfig.value?.let {
                    if (it.isBlockUsersListEnabled) {
                        val blockedIntent =
                            appSpecifics.createBlockedUsersIntent(requireContext())
                        startActivity(blockedIntent)
                    } else {
                        appSpecifics.openRewardsScreen(requireContext())
                    }
                }
            }
            R.id.sns_menu_send_feedback -> {
                // Feedback needs a loaded profile with a non-empty network user id and a known
                // destination. A mailto destination is sent as an email to its recipient, and any
                // other string is opened as a web link.
                viewModel.streamerProfile.value?.also {
                    if (it.networkUserId.isNotEmpty()) {
                        viewModel.feedbackDestination.value?.apply {
                            if (MailTo.isMailTo(this)) {
                                val recipient = MailTo.parse(this)
                                // A mailto without a recipient sends nothing.
                                recipient.to?.also { email ->
                                    sendFeedbackEmail(it.networkUserId, email)
                                }
                            } else {
                                navigationController.openWebLink(Uri.parse(this))
                            }
                        }
                    }
                }
            }
            R.id.sns_menu_monthly_bonus -> {
                tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_MONTHLY_BONUS, getGenderBundle())
                val bonusIntent = appSpecifics.createStreamerBonusIntent(requireContext(), StreamerBonusScreenType.PROGRESS)
                startActivity(bonusIntent)
                // The first visit clears the "new" flag both in preferences and in the adapter
                // row. Later visits skip this.
                if (isStreamerBonusNewPreference.isEnabled()) {
                    isStreamerBonusNewPreference.setEnabled(false)
                    adapter.markItemSeen(toolsMenuItem)
                }
            }
            R.id.sns_menu_stream_history -> {
                tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_STREAM_HISTORY, getGenderBundle())
                val historyIntent = appSpecifics.createStreamHistoryIntent(requireContext())
                startActivity(historyIntent)
            }
            R.id.sns_menu_social_media -> {
                val socialMediaIntent = SocialMediaActivity.createIntent(requireContext())
                startActivity(socialMediaIntent)
            }
            R.id.sns_menu_schedule_show -> {
                navigationController.navigateToCreateScheduledShowsActivity(null)
            }
            R.id.sns_menu_my_details -> {
                ProfileEditMyDetailsActivity.start(requireContext())
            }
            R.id.sns_menu_my_dates -> {
                showMyDates()
            }
        }
    }

    private fun showMyDates() {
        // Shown in the same fragment manager that hosts this sheet, not in the sheet's child
        // manager.
        MyDatesBottomSheetFragment.newInstance().show(requireFragmentManager(), DatesFragment::class.java.simpleName)
    }

    private fun openMyProfile() {
        val intent: Intent = appSpecifics.createLevelStreamerProgressIntent(requireContext(), "me")
        startActivity(intent)
    }

    private fun showTopFans() {
        // Returns without showing anything if the profile has not loaded yet. Otherwise it opens
        // UiTarget with the streamer's first name and user id plus a fixed source string.
        val it = viewModel.streamerProfile.value ?: return
        UiTarget.newInstance(
            it.firstName, it.tmgUserId,
            "miniprofile_via_streamer_tools_top_fans",
            2, 0L, 0L, null, false, false, false
        )
            .show(requireFragmentManager(), UiTarget::class.java.simpleName)
    }

    private fun sendFeedbackEmail(networkUserId: String, email: String) {
        // The subject string is formatted with the app name. The body carries the network user id,
        // app version and app name.
        val subject = requireContext().getString(R.string.sns_feedback_email_subject, appSpecifics.appDefinition.appName)
        val appVersion = appSpecifics.appDefinition.appVersion
        val body = buildFeedbackBody(requireContext(), networkUserId, appVersion, appSpecifics.appDefinition.appName)
        sendEmail(requireContext(), email, subject, body)
    }

    private fun showErrorDialog() {
        // The dialog goes to the host's fragment manager, so it stays visible after this sheet is
        // dismissed on the next line.
        SimpleDialogFragment.Builder()
                .setTitleResId(R.string.sns_live_tools_error_dialog_title)
                .setMessageResId(R.string.sns_live_tools_error_dialog_message)
                .setPositiveButtonResId(R.string.btn_ok)
                .setNegativeButtonResId(R.string.cancel)
                .showWithRequestCode(fragmentManager, "tools-error", R.id.sns_request_tools_dialog)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Each time the sheet is shown, the bottom-sheet container is located and forced to the
        // expanded state instead of the behavior's starting state.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val view = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!

            BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        // Tapping outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    /**
     * Handle Clicks from the clickable custom views
     */
    override fun onClick(v: View) {
        // The ids match the views registered in onViewCreated and the top-fans label set up in
        // styleTopGiftersLabel. Each branch tracks an event and then opens its screen.
        when (v.id) {
            R.id.sns_menu_diamonds_count_label -> {
                tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_DIAMONDS, getGenderBundle())
                // Unlike the other branches, this opens a screen through appSpecifics rather than
                // starting an intent here.
                appSpecifics.openCashRewardScreen(requireContext())
            }
            R.id.sns_menu_favorites_count_label -> {
                tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_FAVORITES, getGenderBundle())
                startActivity(appSpecifics.createFavoritesIntent(requireContext(), FavoritesTab.FOLLOWERS))
            }
            R.id.sns_menu_top_fans_label -> {
                tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_TOP_FANS, getGenderBundle())
                showTopFans()
            }
            R.id.sns_menu_levels_view -> {
                tracker.track(TrackingEvent.STREAMER_TOOLS_OPENED_STREAMER_LEVEL_PROGRESS, getGenderBundle())
                // Opens the level progress screen built by appSpecifics for "me".
                openMyProfile()
            }
        }
    }
}
