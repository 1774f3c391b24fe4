package com.aa.swipe.createuser.view

import android.content.Context
import android.content.Intent
import com.aa.swipe.coreg.BriravikLauncher
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * The legacy create-user (onboarding) screen, opened from the splash and from sign-in.
 */
class CreateUserActivity : CreateUserBaseActivity() {
    override val TAG: String = "CreateUserActivity"

    /** Set by CreateUserActivityMembersInjector. */
    lateinit var mercuryBriravikV2Coordinator: BriravikLauncher

    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun handleState(state: MviState) = Unit

    override fun handleCommand(command: MviCommand) = Unit

    companion object {
        const val EXTRA_FROM_SPLASH = "extraFromSplash"

        /** The splash opens it with the default; sign-in passes false. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, fromSplash: Boolean = true): Intent =
            Intent(context, CreateUserActivity::class.java).putExtra(EXTRA_FROM_SPLASH, fromSplash)
    }
}
