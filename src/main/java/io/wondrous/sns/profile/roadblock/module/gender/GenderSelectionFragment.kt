/*
 * Shows a full-screen dialog with no title that lists the genders passed to newInstance, stored as
 * a serializable ArrayList under "arg_genders". onAttach injects the fragment through the
 * roadblock gender subcomponent before the fragment attaches. onViewCreated wires up the close
 * button and the radio group. Picking an item reports it through callback and then dismisses the
 * dialog. The callback is cleared in onDestroyView, so a recreated view reports nothing until the
 * host assigns it again.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.profile.roadblock.RoadblockIds
import io.wondrous.sns.profile.roadblock.RoadblockLayouts
import com.aa.swipe.R
import io.wondrous.sns.profile.roadblock.common.RoadblockRadioGroupView
import io.wondrous.sns.profile.roadblock.theme.RoadblockThemedDialogFragment
import util.ViewUtils

class GenderSelectionFragment : RoadblockThemedDialogFragment() {
    interface Callback {
        fun onGenderSelected(gender: Gender)
    }

    /**
     * Set by the host; while it is null, a selection still dismisses the dialog but notifies no
     * one.
     */
    var callback: Callback? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference together with the view means the dialog keeps no link to the host
        // after this point.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setSafeOnClickListener(
            view.findViewById<View>(RoadblockIds.sns_roadblock_close)!!
        ) {
            dismiss()
        }

        // The key must match the one written in newInstance, and the cast is unchecked, so the
        // stored value has to be an ArrayList of Gender.
        val genders = requireArguments().getSerializable("arg_genders") as ArrayList<Gender>
        val genderRadioGroup =
            view.findViewById<GenderRadioGroupView>(RoadblockIds.sns_roadblock_gender_selection)!!
        genderRadioGroup.setItems(genders)
        genderRadioGroup.listener = object : RoadblockRadioGroupView.Listener<Gender> {
            override fun onItemChanged(item: Gender) {
                callback?.onGenderSelected(item)
                // Dismissing on every change means a single selection closes the dialog.
                dismiss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.SnsFullscreenDialogOverlay
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so injected members are in place before the rest of the
        // attach and later lifecycle steps.
        ProfileRoadblockComponent.requireComponent(context).fragmentFactory().create(this).genderComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            RoadblockLayouts.sns_profile_roadblock_module_gender_selection,
            container,
            false
        )
    }

    companion object {
        /**
         * The simple class name tags the dialog in the FragmentManager, and show uses it to find
         * an instance that is already present.
         */
        private val TAG = GenderSelectionFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(genders: List<Gender>): DialogFragment {
            val f = GenderSelectionFragment()
            // Copied into an ArrayList because putSerializable needs a Serializable value, which a
            // plain List type does not promise.
            val extraGenders = ArrayList<Gender>(genders)
            val args = Bundle()
            args.putSerializable("arg_genders", extraGenders)
            f.setArguments(args)
            return f
        }

        @JvmStatic
        fun show(fm: androidx.fragment.app.FragmentManager, genders: List<Gender>) {
            // Only show once; skip if a dialog with this tag is already present
            val existing = fm.findFragmentByTag(TAG)
            if (existing == null) {
                newInstance(genders).show(fm, TAG)
            }
        }
    }
}
