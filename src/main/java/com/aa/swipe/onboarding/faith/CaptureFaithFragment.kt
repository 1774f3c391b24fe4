/*
 * Shows an onboarding screen where the user types a faith statement, sends it to the server as a
 * user update and, on success, advances the shared onboarding flow. The layout binding holds a
 * CaptureFaithViewModel whose faithStatement is read on submit, and the fragment itself is bound
 * as the click interactor. A text watcher recolours the continue button as the input turns valid
 * or invalid, and continue validates again before submitting. Skip and continue both go through
 * submitFaithStatement, whose async result re-enables the button and then either shows the error
 * under the input or calls nextStep.
 */
package com.aa.swipe.onboarding.faith

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels

import com.aa.swipe.core.BaseActivity
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.onboarding.main.util.OnBoardingErrorValidationHelper
import com.aa.swipe.onboarding.main.util.OnboardingValidator
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout

import com.aa.swipe.core.BaseFragment
import app.api.ApiClient
import app.result.ApiResult
import app.shared.core.api.UserResponse
import app.shared.core.databinding.FragmentCaptureFaithBinding

class CaptureFaithFragment : BaseFragment(), CaptureFaithInteractor {
  private val TAG = "CaptureFaithFragment"
  private var userId: String? = null
  private var prefs: Prefs? = null
  private lateinit var binding: FragmentCaptureFaithBinding
  val onboardingViewModel by activityViewModels<OnboardingViewModel>()

  /**
   * Both limits are read once, when the fragment is constructed, and `!!` throws if the feature
   * config has no value yet. The min is used only in the error text; the max caps the input length
   * and the counter.
   */
  private var minCharLimit: Int = FeatureConfigManager.faithStatementMinChars.value!!
  private var maxCharLimit: Int = FeatureConfigManager.faithStatementMaxChars.value!!

  override fun continueClicked(view: View) {
    if (activity is BaseActivity) {
      val token = binding.root.windowToken
      (activity as BaseActivity).hideKeyboard(token)
    }
    val faithStatementInput = binding.viewModel
    // On a failed check the error appears under the input and the method returns before the
    // progress indicator or the button are touched.
    if (!OnboardingValidator.isValidFaithStatement(faithStatementInput?.faithStatement)) {
      binding.faithWrapper.error =
          OnBoardingErrorValidationHelper.faithStatementError(requireContext(), minCharLimit, fragmentTag())
      return
    }
    binding.progressIndicator.visibility = View.VISIBLE
    // The button stays disabled until showUpdateSuccess or showUpdateError re-enables it, so a
    // second tap cannot start another request while one is pending.
    binding.faithContinueButton.isEnabled = false
    submitFaithStatement()
  }

  override fun fragmentTag(): String = TAG

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_capture_faith, container, false)

    binding.interactor = this
    // A new, empty view model is created each time the view is inflated, so faithStatement starts
    // as null.
    binding.viewModel = CaptureFaithViewModel()

    val context: Context = requireContext()
    prefs = Prefs(context)

    // This is null unless the fragment was built through newInstance, and it is passed unchanged
    // into UserUpdateDTO.
    userId = arguments?.getString(ARG_USER_ID, null)

    return binding.root
  }

  override fun q0(savedInstanceState: Bundle?) {
    super.q0(savedInstanceState)

    // Records that this screen was shown before the user has typed anything.
    prefs?.setCaptureFaithShown(true)

    binding.faithWrapper.counterMaxLength = maxCharLimit

    val maxLengthFilter = InputFilter.LengthFilter(maxCharLimit)
    // Replaces any filters set in the layout with a single length cap. For example, with
    // maxCharLimit 500, pasting 600 characters keeps only the first 500.
    binding.faithStatement.filters = arrayOf(maxLengthFilter)
    // The listener is added here and removed in D0, so the two calls must stay paired.
    binding.faithStatement.addTextChangedListener(watcher)

    val isRequired = FeatureConfigManager.faithStatementRequired.value!!
    // When a statement is required, skip is hidden and continue, with its validation, is the only
    // way forward.
    if (isRequired) {
      binding.skip.visibility = View.GONE
    }
  }

  override fun D0() {
    super.D0()
    binding.faithStatement.removeTextChangedListener(watcher)
  }

  override fun skipClicked(view: View) {
    // Skipping bypasses validation and the progress indicator and sends an empty statement.
    submitFaithStatement(true)
  }

  // Greys out the continue button while the typed statement is not valid.
  private val watcher: TextWatcher =
      object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editValue: Editable?) {
          // Does nothing if the fragment has no context.
          context?.run a@ {

            // A null editable counts as empty text. Only the colour changes; the button stays
            // enabled, so continue can still show the error.
            if (OnboardingValidator.isValidFaithStatement(editValue?.toString() ?: "")) {
              binding.faithContinueButton.setTextColor(
                  ContextCompat.getColor(
                      this@a,
                      R.color.onboard_button_text
                  )
              )
            } else {
              binding.faithContinueButton.setTextColor(
                  ContextCompat.getColor(
                      this@a,
                      R.color.textGrey
                  )
              )
            }
          }
        }
      }

  fun submitFaithStatement(skipped: Boolean = false) {
    val updateDTO =
        UserUpdateDTO(userId).apply {
          faithStatement =
              if (skipped) {
                ""
              } else {
                // The `!!` relies on onCreateView having set the binding's view model.
                binding.viewModel!!.faithStatement
              }
          // Newlines are removed, not replaced, so "I\nbelieve" becomes "Ibelieve". A skipped
          // empty string stays empty.
          faithStatement = faithStatement?.replace("\n", "")
        }

    val disp =
        ApiClient.service().updateUser(UpdateUserRequest(updateDTO))
            .y1(h.c.s.a_2.c())
            .P0(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .u1(
                { result: ApiResult<UserResponse> -> showUpdateSuccess(result) },
                { t: Throwable -> showUpdateError(t) }
            )
    addDisposable(disp)
  }

  fun showUpdateSuccess(r: ApiResult<UserResponse>) {
    binding.progressIndicator.visibility = View.GONE
    binding.faithContinueButton.isEnabled = true
    timber.log.Timber.h("User update success: %s", r.data)
    // Advances the activity-scoped onboarding view model, so the flow decides which screen comes
    // next.
    onboardingViewModel.nextStep()
  }

  fun showUpdateError(e: Throwable) {
    val errorMessage: String? = e.message
    // A null message clears any error on the input instead of showing one.
    binding.root.findViewById<TextInputLayout>(R.id.faithWrapper).error = errorMessage
    binding.progressIndicator.visibility = View.GONE
    binding.faithContinueButton.isEnabled = true
  }

  companion object {
    private val ARG_USER_ID: String = "argUserId"
    fun newInstance(userId: String): CaptureFaithFragment =
        CaptureFaithFragment().apply { arguments = Bundle().apply { putString(ARG_USER_ID, userId) } }
  }
}
