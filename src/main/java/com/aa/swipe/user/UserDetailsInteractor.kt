/*
 * Four callbacks for report, block, share and close actions; implementers decide what each one
 * does.
 */
package com.aa.swipe.user

interface UserDetailsInteractor {
    fun reportClicked()
    fun blockClicked()
    fun shareClicked()
    fun closeDetails()
}
