/*
 * Runs the claim-code entry screen. Typed text and submit clicks go to the injected
 * ClaimCodeViewModel, and the fragment only copies the view model's observable state back into its
 * views. The submit button, the error text and the progress bar each follow their own streams, and
 * a failed claim is mapped to one of three messages. A successful claim opens
 * ClaimCodeSuccessDialog. The view model must be injected in onCreate before onViewCreated wires
 * the observers.
 */
package io.wondrous.sns.claimcode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meetme.util.android.helper.InputHelper
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.exception.ApiNotFoundException
import io.wondrous.sns.data.exception.claimcode.ClaimCodeNoLongerAvailableException
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class ClaimCodeFragment : SnsFragment() {

    companion object {

        fun newInstance(): ClaimCodeFragment {
            return ClaimCodeFragment()
        }
    }

    @ViewModel
    @Inject
    lateinit var viewModel: ClaimCodeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val editText = view.findViewById<TextView>(R.id.sns_claim_code_edit_text)!!
        // Only afterTextChanged forwards anything, so after every edit the view model gets the
        // full current text rather than the details of the change.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onCodeTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }
        })

        val submitButton = view.findViewById<View>(R.id.sns_claim_code_submit)!!
        ViewUtils.setOnClickListener(submitButton) {
            viewModel.onSubmitClicked()
            // The keyboard is hidden through the clicked button's view after the submit has been
            // handed to the view model.
            InputHelper.hideKeyboard(it)
        }

        viewModel.submitButtonVisible.observe { isVisible ->
            submitButton.setVisible(isVisible)
        }

        viewModel.submitButtonEnabled.observe { isEnabled ->
            submitButton.isEnabled = isEnabled
        }

        val errorText = view.findViewById<TextView>(R.id.sns_claim_code_error)!!
        viewModel.claimCodeError.observe { throwable ->
            when (throwable) {
                is ClaimCodeNoLongerAvailableException -> {
                    errorText.setText(R.string.sns_claim_code_no_longer_available_error)
                }
                is ApiNotFoundException -> {
                    errorText.setText(R.string.sns_claim_code_not_found_error)
                }
                else -> {
                    errorText.setText(R.string.sns_something_went_wrong_error)
                }
            }
        }

        viewModel.errorTextVisible.observe { isVisible ->
            errorText.setVisible(isVisible)
        }

        val progressBar = view.findViewById<View>(R.id.sns_claim_code_progress_bar)!!
        viewModel.loadingIndicator.observe { isVisible ->
            progressBar.setVisible(isVisible)
        }

        viewModel.claimCodeSuccess.observe { claimCodeSuccessInfo ->
            ClaimCodeSuccessDialog.newInstance(
                    claimCodeSuccessInfo.awards,
                    claimCodeSuccessInfo.balances == null)
                .show(parentFragmentManager, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit viewModel is set before any later
        // lifecycle step reads it.
        buildFragmentComponent()
                .claimCodeComponent()
                .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.sns_fragment_claim_code, container, false
        )
    }
}
