/*
 * Shows the name and description of one current interest, taken from the fragment arguments that
 * show() packs. The sheet binds no view models and ignores states and commands, so all of its
 * content comes from those arguments when the view is created. The properties read their values
 * back under private keys and give null when a key is absent, so callers should create the sheet
 * through show().
 */
package com.aa.swipe.capturecurrentlyinto.view.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.dordaria.model.CurrentInterest
import com.aa.swipe.rate_card.SourceOrigin
import javax.inject.Inject

/**
 * Bottom sheet showing one of another member's current interests (its name and description),
 * opened from the single user screen. No file held it; written from its callers (SingleUserActivity,
 * HiltBottomSheetFragment, BottomSheetEventTrackingManager_MembersInjector).
 */
class DordaRiaBottomSheet : HiltBottomSheetFragment() {

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Read from the arguments on each access; null when the sheet was created without them.
     */
    private val currentInterest: CurrentInterest?
        get() = arguments?.getParcelable(ARG_CURRENT_INTEREST)

    val selfUser: User?
        get() = arguments?.getParcelable(ARG_SELF_USER)

    /**
     * A safe cast, so a missing or differently typed value gives null instead of throwing.
     */
    val source: SourceOrigin?
        get() = arguments?.getSerializable(ARG_SOURCE) as? SourceOrigin

    override fun getBindings(): List<MviViewModel<*>> = emptyList()

    override fun handleState(state: MviState) = Unit

    override fun handleCommand(command: MviCommand) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Read once before composing, so the composition captures a fixed value instead of reading
        // the arguments again.
        val interest = currentInterest
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the lifecycle owner of the view tree is destroyed,
            // which ties it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                    // A missing interest or name shows as blank text instead of failing.
                    Text(text = interest?.name ?: "")
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = interest?.description ?: "")
                }
            }
        }
    }

    companion object {
        const val TAG = "DordaRiaBottomSheet"
        private const val ARG_CURRENT_INTEREST = "currentInterest"
        private const val ARG_SELF_USER = "selfUser"
        private const val ARG_SOURCE = "source"

        fun show(
            supportFragmentManager: FragmentManager,
            currentInterest: CurrentInterest,
            selfUser: User,
            source: SourceOrigin?,
        ) {
            DordaRiaBottomSheet().apply {
                // source may be null; the bundle then holds null and the source property reads
                // back null.
                arguments = bundleOf(
                    ARG_CURRENT_INTEREST to currentInterest,
                    ARG_SELF_USER to selfUser,
                    ARG_SOURCE to source,
                )
            }.show(supportFragmentManager, TAG)
        }
    }
}
