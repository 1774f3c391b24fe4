/*
 * Full-screen dialog that hosts the roadblock flow fragment. It turns the flow's cancel, error and
 * finish events into forwarding to an external callback plus dismissal. Instances come from
 * getOrCreate, which stores the args. onAttach injects, and onCreate wires the child fragment's
 * callback. onViewCreated reads the args, builds the cancel-confirmation dialog factory and
 * attaches the flow fragment into its container.
 */
package io.wondrous.sns.profile.roadblock

import com.aa.swipe.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs

import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent.Companion.requireFragmentComponent
import io.wondrous.sns.profile.roadblock.content.RoadblockContentDialogFactory
import io.wondrous.sns.profile.roadblock.theme.RoadblockThemedDialogFragment

import kotlin.jvm.JvmStatic

internal class SnsProfileRoadblockDialogFragment : RoadblockThemedDialogFragment() {

    companion object {

        private const val TAG = "tag-sns-profile-roadblock-dialog"

        @JvmStatic
        fun newInstance(args: ProfileRoadblockArgs) =
            SnsProfileRoadblockDialogFragment().apply {
                arguments = args.toParcelableDataArgs()
            }

        @JvmStatic
        fun getOrCreateFrom(fragment: Fragment, args: ProfileRoadblockArgs) =
            getOrCreate(fragment.childFragmentManager, args)

        @JvmStatic
        fun getOrCreate(fragmentManager: FragmentManager, args: ProfileRoadblockArgs): SnsProfileRoadblockDialogFragment {
            // Reuses a dialog already found under TAG, in which case args are ignored; otherwise
            // it creates one and shows it, so a dialog already added under TAG is not shown twice.
            val f = fragmentManager.findFragmentByTag(TAG) as? SnsProfileRoadblockDialogFragment
                ?: newInstance(args).also { it.show(fragmentManager, TAG) }
            return f
        }
    }

    private val internalCallback = object : SnsProfileRoadblockFragment.Callback {
        override fun onCancel() {
            // Cancel waits for the user to confirm in a dialog; only that dialog's click listener
            // forwards onCancel and dismisses.
            dialogFactory.showCancelDialog(requireContext()) { _, _ ->
                callback?.onCancel()
                dismiss()
            }
        }

        override fun onError() {
            callback?.onError()
            // Allows state loss so that errors or completion arriving after state is saved still
            // close the dialog.
            dismissAllowingStateLoss()
        }

        override fun onFinish() {
            callback?.onFinish()
            dismissAllowingStateLoss()
        }
    }

    var callback: SnsProfileRoadblockFragment.Callback? = null

    /**
     * Set in onViewCreated, so it is only usable once the view exists.
     */
    private lateinit var dialogFactory: RoadblockContentDialogFactory

    override fun getTheme(): Int {
        return R.style.SnsFullscreenDialog_Background_80
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so the graph is in place before the base class's attach
        // logic runs.
        requireFragmentComponent(context).inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, which restores child fragments, so a recreated flow
        // fragment also receives internalCallback.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is SnsProfileRoadblockFragment) fragment.callback = internalCallback
        }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Disable the dialog window animations
        dialog?.window?.setWindowAnimations(-1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_profile_roadblock_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so it is rebuilt with each new view.
        dialogFactory = RoadblockContentDialogFactory(requireContext(), viewLifecycleOwner)
        val args: ProfileRoadblockArgs = requireArguments().getParcelableDataExtra()
        SnsProfileRoadblockFragment.attachOrCreate(childFragmentManager, args, R.id.sns_roadblock_fragment_container)
    }
}
