package com.aa.swipe.connections.model

import com.aa.swipe.mvi.vm.MviState

/** The connection options hold no state of their own; their results go out as commands. */
class ConnectionOptionsState : MviState()
