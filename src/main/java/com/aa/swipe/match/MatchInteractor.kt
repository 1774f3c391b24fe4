/*
 * Single callback that implementers run when keep swiping is clicked.
 */
package com.aa.swipe.match

interface MatchInteractor {
    fun keepSwipingClicked()
}
