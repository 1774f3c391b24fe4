/*
 * Runs the phone-number step of SMS authentication. Once its view exists, it starts SMS auth on
 * the activity-scoped SmsAuthViewModel and attaches a watcher that formats the number as it is
 * typed. Commands from that view model open or close the country picker, clear the number, or open
 * the help page. States drive the field's error text, and a CaptureCode state tells
 * CreateUserViewModel to load the next step. The country picker shares both the SmsAuthViewModel
 * and the parent fragment manager with this fragment, so its popBackStack undoes this fragment's
 * transaction.
 */
package com.aa.swipe.auth.sms.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.aa.swipe.R
import com.aa.swipe.auth.sms.model.SmsAuthCommand
import com.aa.swipe.auth.sms.model.SmsAuthState
import com.aa.swipe.auth.sms.vm.SmsAuthViewModel
import com.aa.swipe.createuser.model.CreateUserAction
import com.aa.swipe.createuser.viewmodel.CreateUserViewModel
import com.aa.swipe.databinding.AuthSmsPhoneBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.model.Country
import com.elvodex.util.CarePageUrls
import com.elvodex.util.LiveDataUtils
import com.aa.swipe.webview.WebViewActivity
import phoneformat.PhoneNumberFormatWatcher

class SmsPhoneFragment : SmsFragmentBaseB() {
    override val TAG: String = "SmsPhoneFragment"

    private val createUserViewModel by activityViewModels<CreateUserViewModel>()
    private val authViewModel by activityViewModels<SmsAuthViewModel>()

    lateinit var binding: AuthSmsPhoneBinding

    val smsFormatListener by lazy { createFormatListener() }

    companion object {

        /**
         * The lambdas are read on each call, so the watcher always sees the current binding and
         * formatter. The max-length lambda requires the current state to be an SmsAuthState.
         */
        private fun SmsPhoneFragment.createFormatListener() = PhoneNumberFormatWatcher(
            getMobileNumberField = { binding.mobileNumber },
            getPhoneNumberFormatter = { authViewModel.formatter },
            getPhoneNumberMaxLength = { (authViewModel.state.value as SmsAuthState).phoneNumberMaxLength }
        )
    }

    /**
     * Only authViewModel is listed here. createUserViewModel is used just to query profile quality
     * and to dispatch LoadNextStep.
     */
    override val viewModels: List<MviViewModel<*>>
        get() = listOf(authViewModel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = AuthSmsPhoneBinding.inflate(inflater, container, false)
        // The view lifecycle owner is set before the view model is bound, so the layout's data
        // binding follows the view's lifecycle rather than the fragment's.
        inflated.lifecycleOwner = viewLifecycleOwner
        binding = inflated
        binding.viewModel = authViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, and it comes before the watcher is attached to the
        // number field.
        authViewModel.startSmsAuth(requireContext(), createUserViewModel.isCheckingProfileQuality(), true)
        // The watcher is one lazily created instance. If the view is recreated, the same watcher
        // is attached to the new field.
        binding.mobileNumber.addTextChangedListener(smsFormatListener)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is SmsAuthCommand.ShowCountryCodeDialog -> {
                showCountryCodePicker(command.countries)
            }

            is SmsAuthCommand.DismissCountryCodeDialog -> {
                dismissCountryCodeDialog()
            }

            is SmsAuthCommand.ClearSmsNumber -> {
                // Both the tag and the text are reset, so no earlier value is left on the field.
                binding.mobileNumber.tag = ""
                binding.mobileNumber.setText("")
            }

            is SmsAuthCommand.OpenCarePage -> {
                startActivity(WebViewActivity.newIntentWithLabel(requireContext(), null, CarePageUrls.getHelpAndSupportUrl(resources), true, true, true))
            }

            else -> {}
        }
    }

    override fun handleState(state: MviState) {
        when (state) {
            is SmsAuthState.CaptureCode -> {
                createUserViewModel.dispatchAction(CreateUserAction.LoadNextStep)
            }

            is SmsAuthState.Error -> {
                // Precedence is account mismatch, then literal text, then resource. For example, a
                // mismatch with text present still shows only a single space. That marks the field
                // as being in error without showing any message.
                if (state.mismatchAccountVisibility) {
                    binding.mobileNumberWrapper.error = " "
                } else if (!state.errorMessageText.isNullOrEmpty()) {
                    binding.mobileNumberWrapper.error = state.errorMessageText
                } else {
                    // When there is no mismatch flag and no text, the message is taken from
                    // errorMessageRes.
                    LiveDataUtils.setErrorMessage(binding.mobileNumberWrapper, state.errorMessageRes)
                }
            }

            else -> {
                // clear error for other states
                binding.mobileNumberWrapper.error = null
            }
        }
    }

    fun dismissCountryCodeDialog() {
        // This pops whatever is on top of the parent back stack. That is the picker only while its
        // transaction is the latest entry.
        this@SmsPhoneFragment.parentFragmentManager.popBackStack()
    }

    fun showCountryCodePicker(countries: List<Country>) {
        val ft = this@SmsPhoneFragment.parentFragmentManager.beginTransaction()
        // The same string is passed to both ft.add and ft.addToBackStack.
        val prev = "countryCodePicker"
        // The picker is added over the nav host instead of replacing its content, so this fragment
        // and its view stay underneath. The picker's root absorbs touches so they do not reach
        // this screen.
        ft.add(
            R.id.nav_host_fragment,
            CountryCodePickerFragment.newInstance(countries),
            prev
        )
        // Because the picker is on the back stack, a system back press or any popBackStack call
        // removes it.
        ft.addToBackStack(prev)
        ft.commit()
    }
}
