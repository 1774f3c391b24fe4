package io.wondrous.sns.data.rx

import nj.f_2
import ok.a_2
import org.funktionale.option.Option
import org.funktionale.option.c

abstract class ReactiveObject<T>(protected val source: f_2<T>) {

    /**
     * Built on first access, so getPatchSources is called once, after construction.
     */
    val compositeSource: f_2<T> by lazy {
        f_2.n(createSources(source), PatchFunctionCombiner<T>())
                .K()
                .b1(1)
                .q2()
    }

    /**
     * The source goes first so the combiner sees it at index 0. Patch sources follow in
     * getPatchSources order.
     */
    private fun createSources(item: f_2<T>): List<f_2<Any>> {

        val patchSources = getPatchSources()
        val result = ArrayList<f_2<Any>>(patchSources.size + 1)
        result.add(item as f_2<Any>)

        patchSources.forEach { patchOb ->
            result.add(patchOb
                    .P0(a_2.c())
                    .G0 { it.c() }
                    .t1(Option.None) as f_2<Any>)
        }

        return result
    }

    abstract fun getPatchSources(): List<f_2<Patch<T>>>
}
