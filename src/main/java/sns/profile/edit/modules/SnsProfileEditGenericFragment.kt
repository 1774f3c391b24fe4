/*
 * Base for the single-row profile edit modules. It inflates the row layout, lets the subclass set
 * static content, and then renders every profile emission from the shared view model into the row.
 * Clicks are routed to onItemClick.
 */
package sns.profile.edit.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.theme.material.SnsMaterialFragment
import resources.ProfileEditLayouts
import resources.ProfileEditStrings
import app.ui.res.ViewUtils
import sns.profile.edit.main.SnsProfileEditViewModel
import sns.profile.edit.view.SnsProfileEditGenericItemView

abstract class SnsProfileEditGenericFragment : SnsMaterialFragment() {

    protected lateinit var viewModel: SnsProfileEditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root of this layout must be a SnsProfileEditGenericItemView, because onViewCreated
        // casts the root view to that type.
        return inflater.inflate(ProfileEditLayouts.sns_profile_edit_generic_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemView = view as SnsProfileEditGenericItemView
        // Static icon and label are applied before the profile subscription, so renderProfile only
        // has to update the values that depend on the profile.
        bindItemView(itemView)
        // The view model is scoped to the activity, so every module fragment shares one instance
        // and its replayed profile stream. viewModel is only usable after this point.
        viewModel = ViewModelProvider(requireActivity()).get(SnsProfileEditViewModel::class.java)
        // The observation is tied to viewLifecycleOwner, and renderProfile may run again for each
        // new profile.
        LiveDataUtils.observeObservable(viewModel.profile, viewLifecycleOwner) {
            renderProfile(itemView, it)
        }
        ViewUtils.setOnClickListener(itemView) {
            onItemClick()
        }
    }

    /**
     * Does nothing by default, for modules that need no static setup.
     */
    protected open fun bindItemView(view: SnsProfileEditGenericItemView) {

    }

    protected abstract fun renderProfile(view: SnsProfileEditGenericItemView, profile: Profile)

    protected abstract fun onItemClick()

    /**
     * A null or empty value falls back to the empty-value placeholder string.
     */
    protected fun setValueText(view: SnsProfileEditGenericItemView, value: CharSequence?) {
        view.valueView.text = if (value.isNullOrEmpty()) {
            getString(ProfileEditStrings.sns_profile_edit_value_empty)
        } else {
            value
        }
    }
}
