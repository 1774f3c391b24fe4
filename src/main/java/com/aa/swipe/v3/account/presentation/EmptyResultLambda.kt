package com.aa.swipe.v3.account.presentation

import com.aa.swipe.mvi.vm.Command

class EmptyResultLambda : suspend () -> Command {
    /**
     * Each call returns AccountCommand.BottomSheetBoostRateCardCommand with no other effect.
     */
    override suspend fun invoke(): Command = AccountCommand.BottomSheetBoostRateCardCommand
}
