/*
 * Invoking it calls the fragment's resetHeader and starts no work in the given scope.
 */
package com.aa.swipe.swly

import kotlinx.coroutines.CoroutineScope

class InitialLoadLambda(private val fragment: SeeWhoLikedYouFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.resetHeader()
    }
}
