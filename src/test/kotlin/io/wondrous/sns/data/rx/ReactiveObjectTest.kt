/*
 * Subclasses ReactiveObject with fixed patch streams and feeds the source and patches through
 * subjects, checking each emission of compositeSource. Each awaitCount lets an emission arrive
 * before the next push, so the values come in a known order.
 */
package io.wondrous.sns.data.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Test

/** A source value with its patch streams applied on top, each patch in turn. */
class ReactiveObjectTest {

    private class Patched(
        source: Observable<Int>,
        private val patches: List<Observable<Patch<Int>>>
    ) : ReactiveObject<Int>(source) {
        override fun getPatchSources() = patches
    }

    /**
     * Wraps a lambda as a Patch.
     */
    private fun patch(f: (Int) -> Int) = object : Patch<Int> {
        override fun apply(t: Int) = f(t)
    }

    @Test
    fun patchesApplyInOrderOnTheLatestSourceValue() {
        val source = PublishSubject.create<Int>()
        val add = PublishSubject.create<Patch<Int>>()
        val double = PublishSubject.create<Patch<Int>>()
        // The list order sets the patch order: add first, then double.
        val values = Patched(source, listOf(add, double)).compositeSource.test()

        source.onNext(1)
        add.onNext(patch { it + 10 })
        values.awaitCount(2)
        double.onNext(patch { it * 2 })
        values.awaitCount(3)
        source.onNext(2)

        // Patches stay in effect and are applied again to a new source value: 1, then 1+10=11,
        // then 11*2=22, then (2+10)*2=24.
        values.awaitCount(4).assertValues(1, 11, 22, 24)
    }
}
