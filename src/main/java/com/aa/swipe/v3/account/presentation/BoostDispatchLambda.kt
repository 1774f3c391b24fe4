/*
 * Sends AccountAction2.DockerAdDisplayed through the given dispatcher.
 */
package com.aa.swipe.v3.account.presentation

import dispatch.ActionDispatcher

suspend fun dispatchBoostExpired(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(AccountAction2.DockerAdDisplayed)
}
