/*
 * Shows the VIP progress panel of the recharge screen: the fragment is injected on attach, then in
 * onViewCreated it finds its views and binds each VipProgressViewModel stream to one of them.
 * Clicking the container goes to the view model through emitProgressClick and comes back through
 * progressClicked, which opens VipSettingsDialogFragment. Tier sets become colored progress-bar
 * segments through buildSegments.
 */
package io.wondrous.sns.vipprogress.panel

import io.wondrous.sns.androidx.lifecycle.UntilDestroyedLifecycle
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.aa.swipe.R
import com.meetme.util.androidx.fragment.getColor
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.applyToImageView
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.ui.widgets.SnsSegmentedProgressView
import io.wondrous.sns.vipprogress.VipProgressViewModel
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment
import javax.inject.Inject
import app.ui.res.ViewUtils

class VipProgressPanelFragment: SnsFragment() {

    @Inject
    @ViewModel
    lateinit var viewModel: VipProgressViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_vip_progress_panel_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertions throw if the layout lacks any of these ids.
        val progressCountdownView = view.findViewById<TextView>(R.id.sns_recharge_vip_progress_remaining)!!
        val vipTimerRemainingView = view.findViewById<TextView>(R.id.sns_recharge_vip_time_remaining_countdown)!!
        val vipProgressBadge = view.findViewById<ImageView>(R.id.sns_recharge_vip_badge_rank)!!
        val progressBar = view.findViewById<SnsSegmentedProgressView>(R.id.sns_recharge_vip_progress_bar)!!
        val vipProgressContainer = view.findViewById<View>(R.id.sns_recharge_vip_container)!!

        ViewUtils.setOnClickListener(vipProgressContainer) { viewModel.emitProgressClick() }

        // Every observer is bound to viewLifecycleOwner through UntilDestroyedLifecycle rather
        // than to the fragment itself.
        viewModel.showProgress.observe(UntilDestroyedLifecycle(viewLifecycleOwner)) { isVisible ->
            vipProgressContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        viewModel.progressTier.observe(UntilDestroyedLifecycle(viewLifecycleOwner)) {
            it.applyToImageView(vipProgressBadge)
        }

        viewModel.vipTiers.observe(UntilDestroyedLifecycle(viewLifecycleOwner)) { tiers ->
            val segments = buildSegments(tiers)
            // Segments are replaced as a whole each time the tier set changes.
            progressBar.segments = segments
        }

        viewModel.progressCompletion.observe(UntilDestroyedLifecycle(viewLifecycleOwner)) { progress ->
            progressBar.progress = progress
        }

        // Opening the dialog here rather than in the click listener means it follows whatever
        // progressClicked emits.
        viewModel.progressClicked.observe(UntilDestroyedLifecycle(viewLifecycleOwner)) {
            VipSettingsDialogFragment.showInFragment(this@VipProgressPanelFragment, null)
        }

        // This label and the countdown label are made visible on their first value and nothing
        // here hides them again.
        viewModel.daysRemaining.observe(UntilDestroyedLifecycle(viewLifecycleOwner)) { days ->
            progressCountdownView.text = getString(R.string.sns_vip_settings_progress_days_left, days)
            progressCountdownView.isVisible = true
        }

        viewModel.countdown.observe(UntilDestroyedLifecycle(viewLifecycleOwner)) {
            vipTimerRemainingView.text = "$it"
            vipTimerRemainingView.isVisible = true
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before onViewCreated, which reads viewModel; a
        // lateinit read before this would throw.
        buildFragmentComponent().vipProgressPanelComponent().inject(this)
        super.onAttach(context)
    }

    /**
     * Keeps the set's iteration order and skips tiers other than TIER_1 to TIER_3; for {TIER_1,
     * TIER_3} the result is two segments with the tier 1 and tier 3 start and end colors, and an
     * empty set gives an empty list.
     */
    private fun buildSegments(tiers: Set<SnsBadgeTier>): List<SnsSegmentedProgressView.Segment> {
        val segments = mutableListOf<SnsSegmentedProgressView.Segment>()
        tiers.forEach { tier: SnsBadgeTier ->
            when (tier) {
                SnsBadgeTier.TIER_1 -> SnsSegmentedProgressView.Segment(getColor(R.color.sns_vip_progress_start_tier_1), getColor(R.color.sns_vip_progress_end_tier_1))
                SnsBadgeTier.TIER_2 -> SnsSegmentedProgressView.Segment(getColor(R.color.sns_vip_progress_start_tier_2), getColor(R.color.sns_vip_progress_end_tier_2))
                SnsBadgeTier.TIER_3 -> SnsSegmentedProgressView.Segment(getColor(R.color.sns_vip_progress_start_tier_3), getColor(R.color.sns_vip_progress_end_tier_3))
                else -> null
            }?.also {
                segments += it
            }
        }
        return segments
    }

}
