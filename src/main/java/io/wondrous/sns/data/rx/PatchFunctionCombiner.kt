/*
 * Folds one combineLatest emission into a result. Element 0 is the base value, and each later
 * element is an Option whose Patch, when present, is applied in order.
 */
package io.wondrous.sns.data.rx

import io.reactivex.functions.Function
import org.funktionale.option.Option

class PatchFunctionCombiner<T> : Function<Array<Any>, T> {

    override fun apply(items: Array<Any>): T {
        var item = items[0]

        (1 until items.size).forEach { index ->
            val option = items[index] as Option<*>
            // A None leaves the value unchanged.
            if (option.isDefined()) {
                item = (option.get() as Patch<Any>).apply(item)
            }
        }

        return item as T
    }
}
