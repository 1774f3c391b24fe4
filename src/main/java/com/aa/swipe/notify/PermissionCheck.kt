/*
 * Abstraction over starting a permission request; the result tells whether a request was launched.
 */
package com.aa.swipe.notify

interface PermissionCheck {
    fun requestPermission(): Boolean
}
