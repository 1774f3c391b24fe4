package com.aa.swipe.auth.sms.notfound

/**
 * Click callbacks for the account-not-found screen, each mapped to one SmsAction.
 */
interface AccountNotFoundInterpreter {
    /**
     * Go back clicked
     */
    fun goBackClicked()

    /**
     * Create new account clicked
     */
    fun createNewAccountClicked()
}
