/*
 * A function that returns a modified value of the same type.
 */
package io.wondrous.sns.data.rx

import io.reactivex.functions.Function

interface Patch<T> : Function<T, T>
