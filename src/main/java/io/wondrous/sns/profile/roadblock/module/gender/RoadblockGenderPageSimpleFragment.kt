/*
 * Shows the simple gender page: a radio group of genders and an "other options" view, both driven
 * by a view model shared with the parent fragment. User input goes one way, with a radio change
 * calling selectGender and a tap calling showOtherOptions. The view model's simpleState comes back
 * the other way, toggling the other-options view and refreshing the items and selection. Injection
 * runs in onAttach, before any view exists.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import com.aa.swipe.R
import io.wondrous.sns.profile.roadblock.common.RoadblockRadioGroupView
import io.wondrous.sns.profile.roadblock.theme.RoadblockThemedFragment
import app.ui.res.ViewUtils

class RoadblockGenderPageSimpleFragment : RoadblockThemedFragment() {

    // View model is shared with the parent fragment
    private val viewModel: RoadblockGenderViewModel by viewModels({ requireParentFragment() })

    override fun onAttach(context: Context) {
        // Walks from the roadblock component through the fragment factory to the gender
        // subcomponent, which injects this fragment before super.onAttach runs.
        ProfileRoadblockComponent.requireComponent(context).fragmentFactory().create(this).genderComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_profile_roadblock_module_gender_page_simple, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions make a layout missing either id fail immediately on view
        // creation.
        val genderGroup: GenderRadioGroupView = view.findViewById<GenderRadioGroupView>(R.id.sns_roadblock_gender_main)!!
        val otherOptions = view.findViewById<View>(R.id.sns_roadblock_gender_other_options)!!

        genderGroup.listener = object : RoadblockRadioGroupView.Listener<Gender> {
            override fun onItemChanged(item: Gender) {
                viewModel.selectGender(item)
            }
        }
        ViewUtils.setOnClickListener(otherOptions) {
            viewModel.showOtherOptions()
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and the items
        // are replaced before the selection is applied.
        LiveDataUtils.observeObservable(viewModel.simpleState, viewLifecycleOwner) { state ->
            otherOptions.isVisible = state.displayMoreOptions
            genderGroup.setItems(state.genders)
            genderGroup.setSelectedItem(state.selectedGender)
        }
    }
}
