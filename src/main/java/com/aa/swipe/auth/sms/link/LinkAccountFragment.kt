/*
 * Shows the account-link screen and relays its outcome to whoever collects actionFlow. The access
 * token comes from the fragment arguments and is handed to a ViewModel scoped to the activity.
 * Each action that ViewModel posts is sent on a conflated broadcast channel, paired with the user
 * it fetched. The layout's clicks arrive through the interpreter: linking goes through the
 * ViewModel, while skipping sends Skip directly. Build the fragment with newInstance so the token
 * is in the arguments before onViewCreated reads it.
 */
package com.aa.swipe.auth.sms.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.auth.model.AccessToken
import com.aa.swipe.auth.sms.SmsAction
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.model.User
import com.aa.swipe.util.ChannelContainer
import com.aa.swipe.util.closeAsync
import com.aa.swipe.util.sendAsync
import com.aa.swipe.viewmodel.LegacyViewModelFactory
import com.aa.swipe.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import com.aa.swipe.auth.sms.link.LinkAccountBinding
import javax.inject.Inject

@FlowPreview
@ExperimentalCoroutinesApi
@AndroidEntryPoint
class LinkAccountFragment : BaseFragment3(), LinkAccountInterpreter, ChannelContainer {
    override val TAG = "LinkAccountFragment"
    private var binding: LinkAccountBinding? = null

    /**
     * Conflated, so only the latest pair is held and a late collector of actionFlow receives just
     * that one.
     */
    private val actionChannel = ConflatedBroadcastChannel<Pair<SmsAction, User?>>()
    val actionFlow = actionChannel.asFlow()

    @Inject
    lateinit var scopeProvider: CoroutineScopeManager

    /**
     * Keyed to the activity, so every fragment of that activity gets the same instance and its
     * linking state; requireActivity throws if this is first read before attach.
     */
    val viewModel: LinkAccountViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            LegacyViewModelFactory(
                requireActivity(),
            ),
        ).get(LinkAccountViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_link_account, container, false)
        binding!!.setInterpreter(this)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, overwriting the token with whatever the arguments hold, or
        // null if they carry none.
        viewModel.token = AccessToken.fromBundle(arguments)

        // Tied to the view lifecycle, so observation stops when the view is destroyed even if the
        // fragment lives on.
        viewModel.action.observe(viewLifecycleOwner) {
            sendAction(it)
        }
    }

    override fun closeAllChannels() {
        actionChannel.closeAsync(scopeProvider.main)
    }

    override fun linkFacebookClicked() {
        // This screen always asks for a new account.
        viewModel.linkAccounts(true)
    }

    override fun skipClicked() {
        sendAction(SmsAction.Skip)
    }

    fun sendAction(action: SmsAction) {
        // userResult is read at send time, so it stays null unless the user fetch after linking
        // succeeded.
        actionChannel.sendAsync(scopeProvider.main, Pair(action, viewModel.userResult))
    }

    companion object {
        fun newInstance(token: AccessToken): LinkAccountFragment {
            return LinkAccountFragment().apply {
                arguments = Bundle()
                AccessToken.putIntoBundle(token, arguments)
            }
        }
    }
}
