/*
 * Shows a dialog for one VIP badge tier passed in the fragment arguments. The tier picks a style
 * resource from the activity theme, and the layout, balloon tint and unlockables adapter all use
 * that style. Buttons either dismiss the dialog, open the settings dialog or ask the view model
 * for the info link. The view model's unlockable list, info URL and error events then update the
 * list, open the link or show a toast. Injection in onCreate must precede view model access, and
 * tier and themeResId are set in onCreateView before onViewCreated reads them.
 */
package io.wondrous.sns.vipbadges

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.meetme.util.android.IntentUtils
import com.meetme.util.android.ToastUtils
import com.meetme.util.android.bindFragmentId
import components.ComponentLocator
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.model.SnsBadgeTier
import io.wondrous.sns.data.model.SnsBadgeTier.TIER_1
import io.wondrous.sns.data.model.SnsBadgeTier.TIER_2
import io.wondrous.sns.data.model.SnsBadgeTier.TIER_3
import io.wondrous.sns.data.model.SnsBadgeTier.TIER_4
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment
import javax.inject.Inject
import app.ui.res.ViewUtils

class VipNotificationDialogFragment : SnsDialogFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var economyManager: EconomyManager

    /**
     * The delegate is lazy, so factory is first read in onViewCreated, after onCreate has injected
     * it.
     */
    private val viewModel: VipNotificationViewModel by viewModels { factory }

    private val vipHeaderBalloonsBackground: View by bindFragmentId(com.aa.swipe.R.id.vip_header_balloons_background)

    private lateinit var tier: SnsBadgeTier
    /**
     * Stays 0 until onCreateView resolves the tier style; tintBalloonBackground and the adapter
     * depend on it being set first.
     */
    private var themeResId = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Drops the platform title bar so only the custom layout is shown; Android requires this
        // before the dialog content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills factory and economyManager; both lateinit fields would throw if read before this
        // runs.
        ComponentLocator.locate(requireActivity()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Fails fast with IllegalArgumentException if the argument is missing; newInstance is the
        // only code shown that writes it.
        tier = requireNotNull(requireArguments().getSerializable(ARG_VIP_BADGE)) as SnsBadgeTier
        themeResId = resolveTierStyle(tier)
        // Inflating through a themed clone makes every view in the layout resolve its attributes
        // against the tier style, not the dialog theme.
        return inflater.cloneInContext(ContextThemeWrapper(context, themeResId))
            .inflate(com.aa.swipe.R.layout.sns_vip_notification_dialog_fragment, container, false)
    }

    /**
     * Each known tier resolves its own style attribute in the activity theme and returns its
     * resource id; any other tier returns 0.
     */
    private fun resolveTierStyle(tier: SnsBadgeTier): Int {
        return when (tier) {
            TIER_1 -> ThemeUtils.resolveAttribute(requireActivity(), com.aa.swipe.R.attr.snsVipNotificationTier1Style).resourceId
            TIER_2 -> ThemeUtils.resolveAttribute(requireActivity(), com.aa.swipe.R.attr.snsVipNotificationTier2Style).resourceId
            TIER_3 -> ThemeUtils.resolveAttribute(requireActivity(), com.aa.swipe.R.attr.snsVipNotificationTier3Style).resourceId
            TIER_4 -> ThemeUtils.resolveAttribute(requireActivity(), com.aa.swipe.R.attr.snsVipNotificationTier4Style).resourceId
            else -> 0
        }
    }

    private fun tintBalloonBackground() {
        val value = TypedValue()
        // Looks up the balloon colour in the tier theme; with resolveRefs true, value.data holds
        // the final colour int used as the tint.
        ContextThemeWrapper(context, themeResId).theme.resolveAttribute(com.aa.swipe.R.attr.snsBadgeNotificationBalloonBackground, value, true)
        androidx.core.graphics.drawable.DrawableCompat.setTint(vipHeaderBalloonsBackground.background, value.data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tintBalloonBackground()

        ViewUtils.setOnClickListener(view.findViewById<View>(com.aa.swipe.R.id.vip_badge_continue_btn), View.OnClickListener { dismiss() })

        ViewUtils.setOnClickListener(view.findViewById<View>(com.aa.swipe.R.id.vip_badge_settings_btn), View.OnClickListener {
            // Opens the settings dialog hosted by this fragment, with both extra arguments null.
            VipSettingsDialogFragment.showInFragment(this, null, null)
        })
        // The link is not opened here; the view model emits infoUrl, which the observer below
        // opens.
        ViewUtils.setOnClickListener(view.findViewById<View>(com.aa.swipe.R.id.vip_badge_info_link), View.OnClickListener { viewModel.clickInfoUrl() })

        // The non-null assertions crash at once if the layout lacks any of these views.
        val unlockableHeaderText = view.findViewById<View>(com.aa.swipe.R.id.vip_badge_unlock_text)!!
        val unlockableHeaderImage = view.findViewById<View>(com.aa.swipe.R.id.vip_badge_unlock_text_dash)!!
        val unlockablesRv = view.findViewById<RecyclerView>(com.aa.swipe.R.id.vip_unlockables_rv)!!

        val flexboxLayoutManager = FlexboxLayoutManager(requireActivity(), FlexDirection.ROW, FlexWrap.NOWRAP)
        flexboxLayoutManager.setJustifyContent(4)
        unlockablesRv.layoutManager = flexboxLayoutManager
        // The adapter gets the same style id so its items match the dialog's tier.
        val unlockablesAdapter = VipUnlockableAdapter(economyManager, themeResId)
        unlockablesRv.adapter = unlockablesAdapter

        viewModel.unlockableOrder.observe {
            unlockablesAdapter.submitList(it)
            // The header text and dash show only when at least one unlockable exists; an empty
            // list hides both.
            if (it.isNotEmpty()) {
                unlockableHeaderText.isVisible = true
                unlockableHeaderImage.isVisible = true
            } else {
                unlockableHeaderText.isVisible = false
                unlockableHeaderImage.isVisible = false
            }
        }

        viewModel.infoUrl.observe {
            // Each emitted string is parsed as a URI and handed to IntentUtils with the current
            // activity.
            IntentUtils.openUri(activity, Uri.parse(it))
        }

        viewModel.showGenericError.observe {
            // The emitted value is ignored; each event shows one short generic error toast.
            ToastUtils.showToast(requireActivity(), com.aa.swipe.R.string.error_unexpected, Toast.LENGTH_SHORT)
        }
    }

    companion object {
        private const val ARG_VIP_BADGE = "ARG_VIP_BADGE"

        @JvmStatic
        fun newInstance(badge: SnsBadgeTier): VipNotificationDialogFragment {
            return VipNotificationDialogFragment().also {
                it.arguments = Bundle().apply {
                    this@apply.putSerializable(ARG_VIP_BADGE, badge)
                }

            }
        }
    }
}
