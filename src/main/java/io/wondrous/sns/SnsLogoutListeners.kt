/*
 * Keeps a list of logout callbacks and calls each in list order from logoutAll; an empty list does
 * nothing.
 */
package io.wondrous.sns

class SnsLogoutListeners(private val listeners: List<SnsLogoutListeners.OnLogoutListener>) {
    interface OnLogoutListener {
        fun logout()
    }

    constructor(vararg listeners: OnLogoutListener) : this(listeners.asList())

    fun logoutAll() {
        for (listener in listeners) {
            listener.logout()
        }
    }
}
