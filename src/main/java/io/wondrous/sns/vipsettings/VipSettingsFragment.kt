/*
 * Shows the VIP settings screen: a loading or disabled state, a header and progress section that
 * differ for VIP and non-VIP users, two switches for the entrance notification and the badge, and
 * a support contact link. onAttach injects two view models and app details, onCreateView inflates
 * the layout, and onViewCreated looks up each view once and subscribes to view model streams.
 * Those callbacks set text, visibility and listeners. Progress, tier and countdown data come from
 * VipProgressSettingsPageViewModel, while switch state, support, the info link and the disabled
 * state go through VipSettingsViewModel. Switch changes are sent back through submitSettings, and
 * any vipBadgeSettings emission sets a flag so onDestroyView shows a toast.
 */
package io.wondrous.sns.vipsettings

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.meetme.util.android.IntentUtils
import com.meetme.util.android.ToastUtils
import com.squareup.phrase.Phrase
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.BadgeDrawables
import io.wondrous.sns.LiveUtils
import io.wondrous.sns.buildFeedbackBody
import io.wondrous.sns.sendEmail
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsVipBadgeSettings
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.ui.widgets.SnsSegmentedProgressView
import io.wondrous.sns.vipprogress.VipProgressSettingsPageViewModel
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class VipSettingsFragment : SnsFragment() {

    /**
     * Supplies the switch state, the support email, the info link and the disabled flag, and
     * receives switch changes through submitSettings and support taps through selectVipSupport.
     */
    @Inject
    @ViewModel
    lateinit var vipSettingsViewModel: VipSettingsViewModel

    /**
     * Supplies all progress, tier, countdown and loading data; this fragment only reads from it.
     */
    @Inject
    @ViewModel
    lateinit var vipProgressSettingsPageViewModel: VipProgressSettingsPageViewModel

    /**
     * Read only in sendFeedbackEmail, for the app version and name that go into the support email
     * body.
     */
    @Inject
    lateinit var appSpecifics: SnsAppSpecifics

    // Controls whether or not the vip settings saved toast is shown when the fragment view is destroyed.
    private var showSettingsToast = false

    /**
     * Built once with the default locale so amounts are grouped by the user's settings; for
     * example, 12500 shows as "12,500" under a US locale.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

    /**
     * The toast is shown before super.onDestroyView, while requireContext still resolves. It
     * appears once per view destruction if any settings emission arrived while that view was
     * alive.
     */
    override fun onDestroyView() {
        if (showSettingsToast) {
            ToastUtils.show(requireContext(), R.string.sns_vip_settings_toast)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lookup except the info badge is asserted non-null with !!, so a layout missing one
        // of these ids fails here rather than later inside an observer.
        val progressBar = view.findViewById<ProgressBar>(R.id.sns_vip_settings_progress_bar)!!
        val topLevelContentContainer =
            view.findViewById<LinearLayout>(R.id.sns_vip_settings_top_level_content_container)!!
        val uiDisabledText = view.findViewById<TextView>(R.id.sns_vip_ui_disabled)!!
        val headerBadgeRankContainer =
            view.findViewById<ConstraintLayout>(R.id.sns_vip_settings_header_badge_rank_container)!!
        val headerBadgeRankIcon = view.findViewById<ImageView>(R.id.sns_vip_header_badge_rank_image)!!
        val headerBadgeRankText = view.findViewById<TextView>(R.id.sns_vip_header_badge_rank_text)!!
        val headerExpirationText = view.findViewById<TextView>(R.id.sns_vip_header_expiration_text)!!
        val vipProgressContainer = view.findViewById<ConstraintLayout>(R.id.sns_vip_progress_container)!!
        val vipProgressText = view.findViewById<TextView>(R.id.sns_vip_progress_remaining)!!
        val vipTimeRemaining = view.findViewById<TextView>(R.id.sns_vip_time_remaining_countdown)!!
        val vipSegmentedProgressView = view.findViewById<SnsSegmentedProgressView>(R.id.sns_vip_segmented_progress_bar)!!
        val vipProgressLabel = view.findViewById<TextView>(R.id.sns_vip_progress_label)!!
        val vipBadgeInfoTextView = view.findViewById<TextView>(R.id.sns_vip_badge_info_text)!!
        val vipSettingsEntranceSwitch = view.findViewById<SwitchCompat>(R.id.sns_vip_settings_entrance_switch)!!
        val vipSettingsBadgeSwitch = view.findViewById<SwitchCompat>(R.id.sns_vip_settings_badge_switch)!!
        val nonVipSettingsHeader = view.findViewById<ConstraintLayout>(R.id.sns_non_vip_settings_header_container)!!
        val nonVipProgressContainer = view.findViewById<ConstraintLayout>(R.id.sns_non_vip_progress_container)!!
        val nonVipDaysRemaining = view.findViewById<TextView>(R.id.sns_non_vip_days_remaining)!!
        val nonVipTimeRemaining = view.findViewById<TextView>(R.id.sns_non_vip_time_remaining_countdown)!!
        val nonVipLastDay = view.findViewById<TextView>(R.id.sns_non_vip_end_range)!!
        val nonVipProgressLabel = view.findViewById<TextView>(R.id.sns_non_vip_progress_label)!!
        val nonVipSegmentedProgressView = view.findViewById<SnsSegmentedProgressView>(R.id.sns_non_vip_segmented_progress_view)!!
        val infoBadge = view.findViewById<View>(R.id.sns_vip_settings_info)
        val contactSupport = view.findViewById<View>(R.id.sns_vip_settings_contact_support)!!

        // The click only notifies the view model; the email itself is sent when openVipSupport
        // emits, handled below.
        ViewUtils.setOnClickListener(contactSupport) { vipSettingsViewModel.selectVipSupport() }

        // isLoading and showUiDisabled both write the content container's visibility, so whichever
        // emits last decides; loading true followed by disabled false leaves the content visible.
        // A null loading value counts as not loading.
        vipProgressSettingsPageViewModel.isLoading.observe { showProgressBar ->
            progressBar.visibility = if (showProgressBar == true) View.VISIBLE else View.GONE
            topLevelContentContainer.visibility = if (showProgressBar == true) View.GONE else View.VISIBLE
        }

        vipSettingsViewModel.showUiDisabled.observe { showUiText ->
            uiDisabledText.visibility = if (showUiText) View.VISIBLE else View.GONE
            topLevelContentContainer.visibility = if (showUiText) View.GONE else View.VISIBLE
        }

        // switch between the vip and the non-vip layout
        vipProgressSettingsPageViewModel.userVipTier2.observe { userVipTier ->
            if (userVipTier != SnsBadgeTier.TIER_NONE) {
                // In the VIP case the tier header and both switches appear and both non-VIP
                // sections are hidden; the VIP progress container keeps its current visibility
                // until vipProgressData shows it.
                headerBadgeRankContainer.visibility = View.VISIBLE
                vipSettingsEntranceSwitch.visibility = View.VISIBLE
                vipSettingsBadgeSwitch.visibility = View.VISIBLE
                nonVipSettingsHeader.visibility = View.GONE
                nonVipProgressContainer.visibility = View.GONE
            } else {
                // For TIER_NONE the non-VIP header shows and each VIP-only view, including the
                // progress container, is hidden.
                nonVipSettingsHeader.visibility = View.VISIBLE
                headerBadgeRankContainer.visibility = View.GONE
                vipSettingsEntranceSwitch.visibility = View.GONE
                vipSettingsBadgeSwitch.visibility = View.GONE
                vipProgressContainer.visibility = View.GONE
            }
        }

        // Background, icon and rank text are all derived from the same tier, so the header matches
        // on each emission.
        vipProgressSettingsPageViewModel.vipUserTier.observe { badgeTier ->
            headerBadgeRankContainer.setBackgroundResource(LiveUtils.getVipSettingsBadgeBackground(badgeTier))
            headerBadgeRankIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, BadgeDrawables.getDrawableRes(badgeTier), null)
            )
            headerBadgeRankText.text = formatRankText(badgeTier)
        }

        // The date is asserted non-null and formatted without a year, then inserted into the
        // progress-until string; the text only becomes visible after the first emission.
        vipProgressSettingsPageViewModel.progressUntilDate.observe { expirationDate ->
            headerExpirationText.text = getString(
                R.string.sns_vip_settings_progress_until,
                DateUtils.formatDateTime(requireContext(), expirationDate!!.time, DateUtils.FORMAT_NO_YEAR)
            )
            headerExpirationText.visibility = View.VISIBLE
        }

        vipProgressSettingsPageViewModel.vipProgressData.observe { data ->
            data!!
            vipProgressContainer.visibility = View.VISIBLE
            // Only tiers 1 to 3 map to a gradient segment; any other tier returns null and is
            // dropped by mapNotNull, so [TIER_1, TIER_2, TIER_4] yields two segments.
            vipSegmentedProgressView.setSegments(data.progressTiers.mapNotNull { tier ->
                when (tier) {
                    SnsBadgeTier.TIER_1 -> SnsSegmentedProgressView.Segment(
                        ContextCompat.getColor(requireContext(), R.color.sns_vip_progress_start_tier_1),
                        ContextCompat.getColor(requireContext(), R.color.sns_vip_progress_end_tier_1),
                        0
                    )
                    SnsBadgeTier.TIER_2 -> SnsSegmentedProgressView.Segment(
                        ContextCompat.getColor(requireContext(), R.color.sns_vip_progress_start_tier_2),
                        ContextCompat.getColor(requireContext(), R.color.sns_vip_progress_end_tier_2),
                        0
                    )
                    SnsBadgeTier.TIER_3 -> SnsSegmentedProgressView.Segment(
                        ContextCompat.getColor(requireContext(), R.color.sns_vip_progress_start_tier_3),
                        ContextCompat.getColor(requireContext(), R.color.sns_vip_progress_end_tier_3),
                        0
                    )
                    else -> null
                }
            })
            vipSegmentedProgressView.setProgress(data.percentCompletion)
            // A positive value is treated as a string resource id; zero or below leaves the info
            // text as it was.
            if (data.vipBadgeInfoStringResource > 0) {
                vipBadgeInfoTextView.text = getString(data.vipBadgeInfoStringResource)
                vipBadgeInfoTextView.visibility = View.VISIBLE
            }
        }

        // daysLeft is passed as the format argument of the days-left string, and the text becomes
        // visible on the first emission.
        vipProgressSettingsPageViewModel.vipProgressDaysRemaining.observe { daysLeft ->
            vipProgressText.text = getString(R.string.sns_vip_settings_progress_days_left, daysLeft)
            vipProgressText.visibility = View.VISIBLE
        }

        // The countdown is shown through toString(), so its text form comes from the emitted
        // value's own type.
        vipProgressSettingsPageViewModel.vipProgressCountDownTimestamp.observe { countdown ->
            vipTimeRemaining.text = countdown.toString()
            vipTimeRemaining.visibility = View.VISIBLE
        }

        // The pair holds the next tier and the amount still needed. For (TIER_2, 5000) the label
        // gets the small purple icon at its end and "5,000" in the label string; for TIER_NONE the
        // label is hidden.
        vipProgressSettingsPageViewModel.nextTierAndAmountNeeded.observe {
            if (it.first != SnsBadgeTier.TIER_NONE) {
                vipProgressLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getBadgeIconResource(it.first), 0)
                vipProgressLabel.text = getString(R.string.sns_vip_settings_progress_to_label, numberFormat.format(it.second))
            } else {
                vipProgressLabel.visibility = View.GONE
            }
        }

        // Non-VIP progress always uses a single segment in tier-1 colors. percentComplete fills
        // it, progressEndRange labels the end of the range, and amountNeeded goes into the label
        // string, both formatted with numberFormat.
        vipProgressSettingsPageViewModel.nonVipProgress.observe { progress ->
            nonVipSettingsHeader.visibility = View.VISIBLE
            nonVipProgressContainer.visibility = View.VISIBLE
            nonVipSegmentedProgressView.setSegments(
                listOf(
                    SnsSegmentedProgressView.Segment(
                        ContextCompat.getColor(requireContext(), R.color.sns_vip_progress_start_tier_1),
                        ContextCompat.getColor(requireContext(), R.color.sns_vip_progress_end_tier_1),
                        0
                    )
                )
            )
            nonVipSegmentedProgressView.setProgress(progress.percentComplete)
            nonVipLastDay.text = numberFormat.format(progress.progressEndRange)
            nonVipProgressLabel.text =
                getString(R.string.sns_vip_settings_progress_to_label, numberFormat.format(progress.amountNeeded))
        }

        // Mirrors the VIP days-remaining and countdown handlers but writes to the non-VIP views.
        vipProgressSettingsPageViewModel.nonVipProgressDaysRemaining.observe { daysLeft ->
            nonVipDaysRemaining.text = getString(R.string.sns_vip_settings_progress_days_left, daysLeft)
            nonVipDaysRemaining.visibility = View.VISIBLE
        }

        vipProgressSettingsPageViewModel.nonVipCountDownTimestamp.observe { countdown ->
            nonVipTimeRemaining.text = countdown.toString()
            nonVipTimeRemaining.visibility = View.VISIBLE
        }

        // Each emitted url replaces the info badge's click listener, so a tap opens the most
        // recent url.
        vipSettingsViewModel.infoUrl.observe { url ->
            ViewUtils.setOnClickListener(infoBadge) { IntentUtils.openUri(requireContext(), Uri.parse(url)) }
        }

        vipSettingsViewModel.vipSupportEnabled.observe { showSupport ->
            contactSupport.visibility = if (showSupport) View.VISIBLE else View.GONE
        }

        // The emission is destructured into the support address and the network user id, which is
        // passed on as the unified user id in the feedback body.
        vipSettingsViewModel.openVipSupport.observe { (email, networkUserId) ->
            sendFeedbackEmail(email, networkUserId)
        }

        vipSettingsViewModel.vipBadgeSettings.observe {
            // show settings changed toast on dismissal of the fragment
            showSettingsToast = true
        }

        vipSettingsViewModel.vip.observe {
            // Only the Enabled state touches the switches; any other state leaves them unchanged.
            if (it is VipSettingsViewModel.Vip.Enabled) {
                // The entrance switch is usable only while the badge is enabled, the same rule the
                // badge listener applies when the badge is toggled.
                vipSettingsEntranceSwitch.isEnabled = it.settings.badgeEnabled
                vipSettingsEntranceSwitch.isChecked = it.settings.entranceNotificationEnabled
                // Listeners are attached after isChecked is set from the emitted settings, so on
                // the first emission the initial values are not sent back through submitSettings.
                // Each submit sends both switches: the toggled one and the other's current state.
                vipSettingsEntranceSwitch.setOnCheckedChangeListener { _, isChecked ->
                    vipSettingsViewModel.submitSettings(isChecked, vipSettingsBadgeSwitch.isChecked)
                }
                vipSettingsBadgeSwitch.isChecked = it.settings.badgeEnabled
                vipSettingsBadgeSwitch.setOnCheckedChangeListener { _, isChecked ->
                    // the entrance setting is only available while the badge is shown
                    vipSettingsEntranceSwitch.isEnabled = isChecked
                    if (!isChecked) {
                        // Unchecking the entrance switch here also fires its own listener, so
                        // submitSettings runs from there with (false, false) before the call below
                        // submits the same pair.
                        vipSettingsEntranceSwitch.isChecked = false
                    }
                    vipSettingsViewModel.submitSettings(vipSettingsEntranceSwitch.isChecked, isChecked)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        buildFragmentComponent()
            .vipSettingsComponent()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.sns_vip_settings_menu, container, false)
    }

    /**
     * The tier's text resource is uppercased with the default locale and bolded over its full
     * length.
     */
    private fun buildUppercaseTierText(badgeTier: SnsBadgeTier): Spannable {
        val uppercaseTierText = getString(LiveUtils.getVipSettingsVipText(badgeTier)).uppercase(Locale.getDefault())
        return SpannableString(uppercaseTierText).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Phrase fills the rank and vip keys of the template; because both values are Spannables,
     * their styling carries into the formatted result.
     */
    private fun formatRankText(userVipTier: SnsBadgeTier): CharSequence {
        // both the rank and the "VIP" label are inserted in bold
        return Phrase
            .from(requireContext(), R.string.sns_vip_settings_vip_rank)
            .put("rank", buildUppercaseTierText(userVipTier))
            .put("vip", buildVipLabel())
            .format()
    }

    /**
     * SPAN_INCLUSIVE_INCLUSIVE extends the bold style to text inserted at either edge of the
     * label.
     */
    private fun buildVipLabel(): Spannable {
        val text = SpannableString(getString(R.string.sns_vip_settings_vip))
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return text
    }

    @DrawableRes
    private fun getBadgeIconResource(badgeTier: SnsBadgeTier): Int {
        // Tiers 1 to 4 each get their own icon; TIER_NONE and any other value fall back to the
        // gray pill.
        return when (badgeTier) {
            SnsBadgeTier.TIER_1 -> R.drawable.sns_vip_green_ic_small
            SnsBadgeTier.TIER_2 -> R.drawable.sns_vip_purple_ic_small
            SnsBadgeTier.TIER_3 -> R.drawable.sns_vip_black_ic_small
            SnsBadgeTier.TIER_4 -> R.drawable.sns_ic_bc_vip_tier_4
            else -> R.drawable.sns_ic_vip_pill_gray
        }
    }

    /**
     * The subject and body prefix come from string resources, and buildFeedbackBody appends
     * details built from the user id and the app's version and name. sendEmail is then called with
     * the address, subject and body.
     */
    private fun sendFeedbackEmail(email: String, unifiedUserId: String) {
        val sub = requireContext().getString(R.string.sns_vip_settings_support_subject)
        val body = getString(R.string.sns_feedback_vip_email_body) + buildFeedbackBody(
            requireContext(),
            unifiedUserId,
            appSpecifics.appDefinition.appVersion,
            appSpecifics.appDefinition.appName
        )
        sendEmail(requireContext(), email, sub, body)
    }

    companion object {
        /**
         * Keys under which newInstance stores its arguments.
         */
        const val ARG_VIP_SETTINGS = "VipSettingsDialogFragment.ARG_VIP_SETTINGS"
        const val ARG_BROADCAST_ID = "VipSettingsDialogFragment.ARG_BROADCAST_ID"

        @JvmStatic
        fun newInstance(broadcastId: String?, vipBadgeSettings: SnsVipBadgeSettings?): VipSettingsFragment =
            VipSettingsFragment().apply {
                arguments = bundleOf(
                    ARG_VIP_SETTINGS to vipBadgeSettings,
                    ARG_BROADCAST_ID to broadcastId
                )
            }
    }
}
