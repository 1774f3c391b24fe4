package com.aa.swipe.v3.account.presentation

import com.aa.swipe.mvi.vm.Command

class NoOpResultLambda : suspend () -> Command {
    /**
     * Each call returns AccountCommand.SuperLikeCommand with no other effect.
     */
    override suspend fun invoke(): Command = AccountCommand.SuperLikeCommand
}
