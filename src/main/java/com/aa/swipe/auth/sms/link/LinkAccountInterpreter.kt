/*
 * Click callbacks the link-account layout invokes through data binding.
 */
package com.aa.swipe.auth.sms.link

interface LinkAccountInterpreter {
    fun linkFacebookClicked()
    fun skipClicked()
}
