/*
 * Fills the opt-out dialog contract with Tragos text read from Android resources once, at
 * construction, and passes the given view model through unchanged.
 */
package com.aa.swipe.game.dialog.optout.provider

import android.content.res.Resources
import com.aa.swipe.game.dialog.optout.viewmodel.TragosOptOutDialogViewModel
import com.aa.swipe.R

class TragosOptOutDialogProvider(
    private val resources: Resources,
    override val viewModel: TragosOptOutDialogViewModel
) : GameOptOutDialogProvider {
    override val title: String = resources.getString(R.string.games_tragos_opt_out_flow_title)
    override val message: String = resources.getString(R.string.games_tragos_opt_out_flow_message)
    /**
     * The confirm and cancel labels come from shared games strings, while the title and message
     * are Tragos-specific.
     */
    override val confirmText: String = resources.getString(R.string.games_opt_out_flow_confirm)
    override val cancelText: String = resources.getString(R.string.games_try_me_next_round)
}
