/*
 * Maps an Option of String to whatever its b() call returns, for use in an RxJava map step.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import org.funktionale.option.Option

internal object LiveNextGuestViewModelBroadcastIdExtractor : Function<Option<String>, String> {

    override fun apply(t: Option<String>) = t.b()

}
