/*
 * Suspend function object that always yields the boost rate card bottom-sheet command.
 */
package com.aa.swipe.v3.account.presentation

import com.aa.swipe.mvi.vm.MviCommand

class EmptyResultLambda : suspend () -> MviCommand {
    override suspend fun invoke(): MviCommand = AccountCommand2.BottomSheetBoostRateCardCommand
}
