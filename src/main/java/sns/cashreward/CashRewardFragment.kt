/*
 * Shows the cash reward web page. The view model supplies a URL from live config, which is loaded
 * into a child WebUiFragment, and any config failure shows a short toast instead. The fragment is
 * created by CashRewardComponent, which injects the factory that builds its view model.
 */
package sns.cashreward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import javax.inject.Inject
import sns.webui.WebUiFragment

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class CashRewardFragment @Inject constructor(viewModelFactory: ViewModelProvider.Factory) : Fragment() {
    private val viewModel by viewModels<CashRewardViewModel>(factoryProducer = { viewModelFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sns_fragment_cashreward, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the fragment manager restores the tagged child itself, so the URL is
        // not observed and no second web fragment is added.
        if(childFragmentManager.findFragmentByTag(WEBUI_FRAGMENT_TAG) == null) {
            LiveDataUtils.observe(viewModel.url, viewLifecycleOwner) { url ->
                childFragmentManager.commit(allowStateLoss = true) {
                    setReorderingAllowed(true)
                    add(R.id.sns_webui, WebUiFragment.newInstance(url), WEBUI_FRAGMENT_TAG)
                }
            }
        }

        // Every error cause, currently only UNKNOWN, shows the same message.
        LiveDataUtils.observe(viewModel.error, viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.sns_cash_reward_url_error_unknown, Toast.LENGTH_SHORT).show()
        }
    }

    private companion object {
        const val WEBUI_FRAGMENT_TAG = "fragments:webui"
    }
}
