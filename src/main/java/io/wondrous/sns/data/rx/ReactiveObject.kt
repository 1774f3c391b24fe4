/*
 * Builds one shared stream from a base Observable plus patch streams supplied by the subclass.
 * combineLatest pairs the latest base value with the latest patch from each source, and
 * PatchFunctionCombiner applies the patches in list order. The result drops consecutive duplicates
 * and replays the last value to new subscribers while any subscriber remains.
 */
package io.wondrous.sns.data.rx

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.funktionale.option.Option
import org.funktionale.option.toOption

abstract class ReactiveObject<T>(protected val source: Observable<T>) {

    val compositeSource: Observable<T> by lazy {
        Observable.combineLatest(createSources(source), PatchFunctionCombiner<T>())
                .distinctUntilChanged()
                .replay(1)
                .refCount()
    }

    private fun createSources(item: Observable<T>): List<Observable<Any>> {

        val patchSources = getPatchSources()
        val result = ArrayList<Observable<Any>>(patchSources.size + 1)
        result.add(item as Observable<Any>)

        // Starting each patch source with None lets combineLatest emit as soon as the base emits,
        // before any patch arrives.
        patchSources.forEach { patchOb ->
            result.add(patchOb
                    .observeOn(Schedulers.io())
                    .map { it.toOption() }
                    .startWith(Option.None) as Observable<Any>)
        }

        return result
    }

    abstract fun getPatchSources(): List<Observable<Patch<T>>>
}
