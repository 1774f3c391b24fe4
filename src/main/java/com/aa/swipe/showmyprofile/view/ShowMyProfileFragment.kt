/*
 * Runs the show-my-profile onboarding screen. It inflates a data-bound layout tied to this
 * fragment's own ShowMyProfileViewModel. When that view model reports that the gender choice was
 * saved, it tells the activity-scoped CreateUserViewModel to load the next step.
 */
package com.aa.swipe.showmyprofile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.ShowMyProfileBinding
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.onboarding.gender.model.ShowMyProfileState
import com.aa.swipe.showmyprofile.viewmodel.ShowMyProfileViewModel
import viewmodel.lazy.LazyViewModelDelegate

class ShowMyProfileFragment : BaseInjectFragment() {

    private val TAG = "ShowMyProfileFragment"
    /**
     * Created through viewModels(), so this view model is scoped to this fragment rather than to
     * the activity.
     */
    private val showMyProfileViewModelDelegate = LazyViewModelDelegate<ShowMyProfileViewModel>(
        TAG,
        viewModels<ShowMyProfileViewModel>(),
    )

    /**
     * Created through activityViewModels(), so every fragment of the same activity that asks for a
     * CreateUserViewModel gets this same instance.
     */
    private val createUserViewModelDelegate = activityViewModels<CreateUserViewModel>()

    private fun getCreateUserViewModel(): CreateUserViewModel = createUserViewModelDelegate.value
    private var binding: ShowMyProfileBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ShowMyProfileBinding.inflate(inflater, container, false).also {
            // Using the view's lifecycle owner rather than the fragment's stops bound observers
            // once the view is destroyed, even if the fragment instance stays alive.
            it.lifecycleOwner = viewLifecycleOwner
            it.showMyProfileViewModel = getShowMyProfileViewModel()
            binding = it
        }.root
    }

    /**
     * Only the saved state needs work here; Loaded and any other state fall through the when
     * without action.
     */
    override fun handleState(state: MviState) {
        when (state) {
            is ShowMyProfileState.ShowMyProfileToGenderSaved -> {
                // Moving to the next step is left to the activity-level flow rather than done by
                // this fragment.
                getCreateUserViewModel().dispatchAction(CreateUserAction.LoadNextStep)
            }
        }
    }

    override fun getBindings(): List<MviViewModel<*>> {
        return listOf(getShowMyProfileViewModel())
    }

    fun getShowMyProfileViewModel(): ShowMyProfileViewModel = showMyProfileViewModelDelegate.value
}
