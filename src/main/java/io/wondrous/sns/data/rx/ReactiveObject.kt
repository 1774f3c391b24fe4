package io.wondrous.sns.data.rx

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.funktionale.option.Option
import org.funktionale.option.c

abstract class ReactiveObject<T>(protected val source: Observable<T>) {

    /**
     * Built on first access, so getPatchSources is called once, after construction.
     */
    val compositeSource: Observable<T> by lazy {
        Observable.n(createSources(source), PatchFunctionCombiner<T>())
                .K()
                .b1(1)
                .q2()
    }

    /**
     * The source goes first so the combiner sees it at index 0. Patch sources follow in
     * getPatchSources order.
     */
    private fun createSources(item: Observable<T>): List<Observable<Any>> {

        val patchSources = getPatchSources()
        val result = ArrayList<Observable<Any>>(patchSources.size + 1)
        result.add(item as Observable<Any>)

        patchSources.forEach { patchOb ->
            result.add(patchOb
                    .P0(Schedulers.io())
                    .G0 { it.c() }
                    .t1(Option.None) as Observable<Any>)
        }

        return result
    }

    abstract fun getPatchSources(): List<Observable<Patch<T>>>
}
