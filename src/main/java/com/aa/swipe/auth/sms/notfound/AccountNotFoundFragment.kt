/*
 * Shows the account-not-found screen and turns its two button clicks into SmsAction values.
 * onCreateView sets this fragment as the binding's interpreter, so the layout's clicks call
 * createNewAccountClicked or goBackClicked. Those send Continue or GoBack through sendAction into
 * a conflated broadcast channel, which observers read through actionFlow. closeAllChannels closes
 * that channel.
 */
package com.aa.swipe.auth.sms.notfound

import base.SnsLayouts
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.aa.swipe.auth.sms.SmsAction
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.util.ChannelContainer
import com.aa.swipe.util.closeAsync
import com.aa.swipe.util.sendAsync
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import databinding.FragmentAccountNotFoundBinding

@AndroidEntryPoint
@FlowPreview
@ExperimentalCoroutinesApi
class AccountNotFoundFragment : SnsLayouts(), AccountNotFoundInterpreter, ChannelContainer {

    private lateinit var binding: FragmentAccountNotFoundBinding

    @Inject
    lateinit var scopeProvider: CoroutineScopeManager

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle, since the shown code reads no
         * extras.
         */
        fun newInstance(): AccountNotFoundFragment {
            val args = Bundle()

            val fragment = AccountNotFoundFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val TAG: String = "AccountNotFoundFragment"

    /**
     * Because the channel is conflated, a collector that falls behind sees only the latest action,
     * not every click. Sending and closing both use scopeProvider.main, so injection must finish
     * before either runs.
     */
    private val actionChannel = ConflatedBroadcastChannel<SmsAction>()
    val actionFlow: Flow<SmsAction> = actionChannel.asFlow()

    override fun closeAllChannels() {
        closeAsync(actionChannel, scopeProvider.main);
    }

    override fun createNewAccountClicked() {
        sendAction(SmsAction.Continue)
    }

    override fun goBackClicked() {
        sendAction(SmsAction.GoBack)
    }

    fun sendAction(action: SmsAction) {
        sendAsync(actionChannel, scopeProvider.main, action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_not_found,
            container,
            false
        )
        // This is the route by which the layout's clicks reach goBackClicked and
        // createNewAccountClicked.
        binding.interpreter = this
        return binding.root
    }
}
