/*
 * Shows a bottom-sheet menu of tool items and turns a tap on an item into the matching screen,
 * dialog, web link, email or clipboard copy. Items, title and loading state come from the injected
 * view model and are bound to views in onViewCreated. A tap goes from the adapter to the view
 * model through onItemClicked and comes back on the itemClicks stream, where dispatchMenuItem acts
 * on it. Injection must run in onAttach before anything reads the lateinit fields, and create
 * stores the title, item list and tracking flag in the arguments bundle.
 */
package io.wondrous.sns.toolsmenu

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.MailTo
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.android.ToastUtils
import com.meetme.util.androidx.lifecycle.observeObservable
import com.meetme.util.kt.Delegates
import com.selvetor.di.viewmodel.ViewModel
import components.ComponentLocator
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.androidx.core.showFragmentToastResource
import io.wondrous.sns.buildFeedbackBody
import io.wondrous.sns.challenges.main.ChallengesBottomSheetDialogFragment
import io.wondrous.sns.consumables.ConsumablesDialogFragment
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup
import io.wondrous.sns.data.config.ToolsMenuItemType
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.di.SnsInjectable
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.followers.FavoritesTab
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressDialogFragment
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressDialogFragment
import io.wondrous.sns.livetools.details.ProfileEditMyDetailsActivity
import io.wondrous.sns.sendEmail
import io.wondrous.sns.socialmedia.SocialMediaActivity
import io.wondrous.sns.theme.SnsThemedBottomSheetDialogFragment
import io.wondrous.sns.toolsmenu.adapter.OnMenuItemClickListener
import io.wondrous.sns.toolsmenu.adapter.ToolsMenuAdapter
import io.wondrous.sns.toolsmenu.navigation.NavigationRoute
import io.wondrous.sns.ui.UiTarget
import io.wondrous.sns.util.navigation.NavigationController
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment
import kotlin.math.roundToInt
import com.aa.swipe.R
import javax.inject.Inject

class ToolsMenuDialogFragment : SnsThemedBottomSheetDialogFragment(), SnsInjectable<ToolsMenuDialogFragment>,
    OnMenuItemClickListener {

    @Inject
    lateinit var imageLoader: SnsImageLoader

    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    @Inject
    @ViewModel
    lateinit var viewModel: ToolsMenuViewModel

    @Inject
    lateinit var navigationFactory: NavigationController.Factory
    /**
     * Built on first use, so it only works after injection has set navigationFactory; reading it
     * earlier throws because the field is lateinit.
     */
    private val navigationController by lazy { navigationFactory.create(this) }

    /**
     * Uses requireContext, so building the component only works once the fragment is attached,
     * which is why onAttach is the place that calls inject.
     */
    override var injector: SnsInjector<ToolsMenuDialogFragment> by Delegates.unsafeLazy {
        SnsInjector<ToolsMenuDialogFragment> {
            ComponentLocator.locate(requireContext()).fragmentComponentBuilder()
                .fragment(this@ToolsMenuDialogFragment)
                .build()
                .toolsMenuComponent()
                .inject(this@ToolsMenuDialogFragment)
        }
    }

    companion object {

        /**
         * JvmOverloads gives Java callers overloads that leave out the title and tracking flag,
         * which then default to null and false.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            title: String? = null,
            items: List<ToolsMenuItemType>,
            suppressTracking: Boolean = false
        ) = ToolsMenuDialogFragment()
            .apply {
                // These three keys are the only data the instance carries, and they are kept when
                // the fragment is recreated.
                arguments = bundleOf(
                    "arguments:title" to title,
                    "arguments:items" to items,
                    "arguments:suppress_tracking" to suppressTracking
                )
            }
    }

    private fun dispatchMenuItem(item: ToolsMenuItem, navigationRoute: NavigationRoute) {
        // Any item type without its own branch ends in the generic error toast at the bottom.
        when (item) {
            is StreamerStats -> {
                // Only the FANS and DIAMONDS routes do anything here; any other route for a stats
                // item is ignored without notice.
                when {
                    navigationRoute == NavigationRoute.FANS ->
                        startActivity(
                            appSpecifics.createFavoritesIntent(
                                requireContext(), FavoritesTab.FOLLOWERS
                            )
                        )
                    navigationRoute == NavigationRoute.DIAMONDS ->
                        appSpecifics.openCashRewardScreen(requireContext())
                }
            }
            is BlockList -> {
                // The item's flag decides between the blocked-users screen and the rewards screen.
                if (item.isBlockedUsersListEnabled) {
                    startActivity(appSpecifics.createBlockedUsersIntent(requireContext()))
                } else {
                    appSpecifics.openRewardsScreen(requireContext())
                }
            }
            is Bouncers -> startActivity(appSpecifics.createBouncersIntent(requireContext()))
            is Challenges ->
                ChallengesBottomSheetDialogFragment.showInFragment(
                    this,
                    ChallengeGroup.STREAMER,
                    "sourceToolsMenu",
                    ChallengesBottomSheetDialogFragment::class.java.simpleName
                )
            is Items ->
                ConsumablesDialogFragment.show(
                    this,
                    false,
                    ConsumablesProductCategoryType.VIEWER,
                    "streamerTools",
                    tag = ConsumablesDialogFragment::class.java.simpleName
                )
            is Favorites ->
                startActivity(appSpecifics.createFavoritesIntent(requireContext(), FavoritesTab.FOLLOWING))
            is MyDetails -> ProfileEditMyDetailsActivity.start(requireContext())
            is MyUserId -> copyUserIdToClipboard(item)
            is Overflow -> {
                // The tag check stops a second tap from stacking another overflow sheet while one
                // is showing. The nested menu goes to the parent's manager, so it is a sibling of
                // this sheet, and it is created with tracking turned off.
                if (parentFragmentManager.findFragmentByTag("fragments:overflow") == null) {
                    create(items = item.items, suppressTracking = true)
                        .show(parentFragmentManager, "fragments:overflow")
                }
            }
            is ScheduleShow -> navigationController.navigateToCreateScheduledShowsActivity(null)
            is SendFeedback -> {
                // A destination starting with "mailto:" opens an email composer with the parsed
                // recipient, an app-named subject and a body built from the user id, app version
                // and name; anything else, such as an https URL, opens as a web link.
                val isMailTo = MailTo.isMailTo(item.destination)
                if (isMailTo) {
                    val mailTo = MailTo.parse(item.destination)
                    sendEmail(
                        requireContext(),
                        mailTo.to,
                        requireContext().getString(
                            R.string.sns_feedback_email_subject,
                            appSpecifics.appDefinition.appName
                        ),
                        buildFeedbackBody(
                            requireContext(),
                            item.networkUserId,
                            appSpecifics.appDefinition.appVersion,
                            appSpecifics.appDefinition.appName
                        )
                    )
                } else {
                    navigationController.openWebLink(Uri.parse(item.destination))
                }
            }
            is PartnerPolicy ->
                navigationController.openWebLink(Uri.parse(item.url))
            is TermsOfService ->
                navigationController.openWebLink(Uri.parse(item.url))
            is ViewerLevel -> LevelViewerProgressDialogFragment.showInFragment(this)
            is StreamerRank -> LevelStreamerProgressDialogFragment.show(this)
            is VipInfo -> VipSettingsDialogFragment.showInFragment(this, null, null)
            is TopGifters -> {
                // Shown through childFragmentManager, so this mini profile belongs to this
                // fragment and goes away with it.
                UiTarget.newInstance(
                    item.firstName, item.tmgUserId, "miniprofile_via_streamer_tools_top_fans",
                    2, 0L, 0L, null, false, false, false
                ).show(childFragmentManager, UiTarget::class.java.simpleName)
            }
            is SocialMedia -> startActivity(SocialMediaActivity.createIntent(requireContext()))
            is StreamerHistory -> startActivity(appSpecifics.createStreamHistoryIntent(requireContext()))
            else -> ToastUtils.showToastResource(requireContext(), R.string.error_unknown, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The clip label comes from the "my user id" string and the clip text is the item's id; a
     * toast then confirms the copy.
     */
    private fun copyUserIdToClipboard(item: MyUserId) {
        val clip = ClipData.newPlainText(
            getString(R.string.sns_live_tools_menu_my_user_id), item.id
        )
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(clip)
        showFragmentToastResource(this, R.string.sns_copied_to_clipboard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions require the inflated layout to contain all four ids; a missing
        // one throws at once.
        val title = view.findViewById<TextView>(R.id.sns_tools_menu_title)!!
        val progressContainer = view.findViewById<FrameLayout>(R.id.sns_tools_menu_progress_container)!!
        val contentContainer = view.findViewById<LinearLayout>(R.id.sns_tools_menu_content_container)!!
        val rvItems = view.findViewById<RecyclerView>(R.id.sns_tools_menu_items)!!
        // The adapter starts empty and only gets rows when toolsMenuItems emits.
        val adapter = ToolsMenuAdapter(emptyList(), this, imageLoader, requireContext())
        rvItems.adapter = adapter

        // The progress placeholder takes 40% of the screen height
        val displayHeight = resources.displayMetrics.heightPixels
        // Runs once before the next draw, when layoutParams exist; for example, a 2000 px tall
        // display gives the placeholder a height of 800 px.
        progressContainer.doOnPreDraw {
            it.apply {
                layoutParams = layoutParams.apply {
                    height = (displayHeight * 0.4).roundToInt()
                }
            }
        }

        viewModel.titleOption
            .observeObservable(viewLifecycleOwner) {
                // An empty option clears the text and hides the title view.
                title.text = it.orNull()
                title.isVisible = it.isDefined()
            }

        viewModel.showLoading
            .observeObservable(viewLifecycleOwner) {
                progressContainer.isVisible = it
            }

        // The content container stays hidden until the first list arrives, and it stays visible
        // after that.
        viewModel.toolsMenuItems
            .observeObservable(viewLifecycleOwner) {
                adapter.setItems(it)
                contentContainer.isVisible = true
            }

        // Each emission pairs the clicked item with its route, and both go to dispatchMenuItem.
        viewModel.itemClicks
            .observeObservable(viewLifecycleOwner) {
                dispatchMenuItem(it.first, it.second)
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // The sheet view only exists once the dialog is showing, so the behavior is set up in
            // the show listener and not right away.
            setOnShowListener {
                val d = it as BottomSheetDialog
                val bottomSheet = d.findViewById<ViewGroup>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.apply {
                        state = BottomSheetBehavior.STATE_COLLAPSED
                        // MATCH_PARENT is -1, the same value as BottomSheetBehavior's automatic
                        // peek height.
                        peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Clears the sheet container's default background so the fragment's own layout
                    // sets the look.
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                }
            }
            setCanceledOnTouchOutside(true)
        }

    /**
     * Clicks are not handled here; the view model receives the position too, and navigation only
     * happens when it emits on itemClicks.
     */
    override fun onItemClicked(item: ToolsMenuItem, navigationRoute: NavigationRoute, position: Int) {
        viewModel.onItemClicked(item, navigationRoute, position)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so every later callback, including onCreateDialog
        // and onViewCreated, sees the injected fields.
        injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sns_fragment_tools_menu, container, false)
    }
}
