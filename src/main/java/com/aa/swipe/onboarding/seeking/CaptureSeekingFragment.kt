/*
 * Onboarding screen that asks which gender the user is seeking, preselects an answer and saves it
 * to the server before moving on. newInstance packs the user id and any stored seeking value into
 * arguments, and onCreateView resolves the preselection through the activity-scoped
 * CaptureSeekingViewModel. Radio changes flow through the interactor into viewModel.seekingGender.
 * continueClicked sends an UpdateUserRequest, and its result or error callback restores the
 * progress indicator and button, then shows a toast or asks OnboardingViewModel for the next
 * state.
 */
package com.aa.swipe.onboarding.seeking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.aa.swipe.api.dto.GenderSearchCriteria
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.main.GenderManager
import com.aa.swipe.model.User
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.util.setValueOnMain
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.EmptyResponse
import com.aa.swipe.databinding.FragmentCaptureSeekingBinding
import com.aa.swipe.core.BaseFragment
import logging.Logger

@AndroidEntryPoint
class CaptureSeekingFragment : BaseFragment(), CaptureSeekingInteractor {
    private lateinit var binding: FragmentCaptureSeekingBinding

    private val tag: String = "CaptureSeekingFragment"
    /**
     * Scoped to the host activity, so the selection outlives this fragment's view.
     */
    val viewModel: CaptureSeekingViewModel by activityViewModels()
    private var userId: String? = null

    private val resourceGenderMap: Map<Int, Gender> = createGenderMap()

    val onboardingViewModel: OnboardingViewModel by activityViewModels()


    override fun continueClicked(view: View) {
        // Nothing is sent until a seeking gender is set. Disabling the button below keeps a second
        // tap from starting another request while one is in flight.
        if (!viewModel.hasSeekingGender()) {
            return
        }
        binding.progressIndicator.visibility = View.VISIBLE
        binding.continueButton.isEnabled = false
        sendUserUpdate()
    }

    override fun genderSeekingSelectionChanged(radioGroup: RadioGroup, checkedId: Int) {
        resourceGenderMap[checkedId]?.let {
            viewModel.seekingGender.setValueOnMain(it)
        }
    }

    override val TAG: String
        get() = tag

    /**
     * Radio button ids that are not keys here are ignored by genderSeekingSelectionChanged.
     */
    fun createGenderMap(): Map<Int, Gender> {
        return hashMapOf(
            R.id.capture_seeking_gender_man_radio_button to Gender.MALE,
            R.id.capture_seeking_gender_woman_radio_button to Gender.FEMALE,
            R.id.capture_seeking_gender_both_radio_button to Gender.BOTH
        )
    }


    fun sendUserUpdate() {
        val user = UserUpdateDTO(userId)

        // The onboarding Gender is converted to the network profile Gender by its numeric value.
        // With no selection, an empty GenderSearchCriteria is sent.
        viewModel.seekingGender.value?.let {
            user.genderSearchCriteria = GenderSearchCriteria(com.aa.swipe.network.domains.profile.model.Gender.fromValue(it.value))
        } ?: run {
            user.genderSearchCriteria = GenderSearchCriteria()
        }

        // The request runs on the IO scheduler and both callbacks run on the main thread, which
        // they need because they touch views.
        addDisposable(
            ApiClient.getInstance().execute(UpdateUserRequest(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleUpdateResult(it) },
                    { handleUpdateError(it) }
                )
        )
    }


    fun handleUpdateResult(result: ApiResponse<EmptyResponse>) {
        binding.progressIndicator.visibility = View.GONE
        binding.continueButton.isEnabled = true
        // A response that arrives but reports failure leaves the user on this screen with Continue
        // enabled again, so the update can be retried.
        if (!result.isSuccessful) {
            Logger.log("User update failure: ${result.error}")
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.alert_user_update_failed),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        Logger.log("User update success: ${result.isSuccessful}")
        viewModel?.seekingGender?.let {
            onboardingViewModel.showNextState()
        }
    }

    fun handleUpdateError(e: Throwable) {
        Logger.log("User update failure: ${e.message}")
        Toast.makeText(
            requireContext(),
            resources.getString(R.string.alert_user_update_failed),
            Toast.LENGTH_SHORT
        ).show()
        binding.progressIndicator.visibility = View.GONE
        binding.continueButton.isEnabled = true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_capture_seeking,
            container,
            false
        )
        binding.interactor = this

        // The user's own gender and the stored seeking value both go to the view model, which
        // decides the preselection. The when below reads that result, so this call must come
        // first.
        val genderVal = Gender.findByValue(GenderManager.gender.value)
        val seekingGenderVal = Gender.findByValue(arguments?.getInt(ARG_SEEKING) ?: 0)
        viewModel.updateSeekingGender(genderVal, seekingGenderVal)
        binding.viewModel = viewModel

        userId = arguments?.getString(ARG_USER_ID, null)

        // Without a man/woman selection, "both" is preselected when that option is shown
        when {
            viewModel.seekingGender.value == Gender.MALE -> binding.captureSeekingGenderManRadioButton.isChecked = true
            viewModel.seekingGender.value == Gender.FEMALE -> binding.captureSeekingGenderWomanRadioButton.isChecked = true
            viewModel.displaySeekingGenderBothOption -> binding.captureSeekingGenderBothRadioButton.isChecked = true
        }

        return binding.root
    }

    companion object {
        private const val ARG_USER_ID = "argUserId"
        private const val ARG_SEEKING = "argSeeking"

        /**
         * When the user has no gender in its search criteria, 0 is stored, the same default
         * onCreateView uses if the argument is missing.
         */
        fun newInstance(user: User): CaptureSeekingFragment {
            val fragment = CaptureSeekingFragment()
            val args = Bundle()
            args.putString(ARG_USER_ID, user.id)
            user.searchCriteria?.gender?.let {
                args.putInt(ARG_SEEKING, it.value)
            } ?: run {
                args.putInt(ARG_SEEKING, 0)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
