/*
 * User inputs for the container view model; a return-to-dating tap emits CloseScreen.
 */
package com.aa.swipe.tmg.ui.container.viewmodel

sealed class LiveStreamContainerAction {
    object ReturnToDatingTapped : LiveStreamContainerAction()
}
