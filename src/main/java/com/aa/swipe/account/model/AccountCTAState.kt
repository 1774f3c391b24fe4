/*
 * Holds the view visibility, enabled flag and alpha for each of three states of an account
 * call-to-action.
 */
package com.aa.swipe.account.model

import android.view.View

sealed class AccountCTAState(val visibility: Int, val enabled: Boolean, val alpha: Float) {
    class Hidden: AccountCTAState(View.GONE, false, 1f)
    class NoPrompts: AccountCTAState(View.VISIBLE, false, 0.5f)
    class Available: AccountCTAState(View.VISIBLE, true, 1f)
}
