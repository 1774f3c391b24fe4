/*
 * Two navigation choices, BACK or CONTINUE, with no attached data.
 */
package com.aa.swipe.auth.sms

enum class NavAction {
    BACK, CONTINUE
}
