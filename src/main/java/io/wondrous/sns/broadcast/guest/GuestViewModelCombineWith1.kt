/*
 * Combines two emitted strings into a Pair that is returned as R.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.BiFunction
import kotlin.Pair

class GuestViewModelCombineWith1<T1, T2, R : Any> : BiFunction<String, String, R> {
    override fun apply(t: String, u: String): R = Pair(t, u) as R
}
