/*
 * RxJava Predicate that passes an Option of String exactly when its c() call returns true.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate
import org.funktionale.option.Option

internal object LiveNextGuestViewModelBroadcastIdPresentFilter : Predicate<Option<String>> {

    override fun test(t: Option<String>) = t.c()

}
