package io.wondrous.sns.data.common

import nj.c_2
import nj.f_2
import ok.a_2
import pk.b_2

/**
 * Values from apiSource, realtimeSource and emit all arrive through the one stream returned by
 * getSharedSource.
 */
class ComposeSource<T>(
    private val apiSource: f_2<T>,
    private val realtimeSource: c_2<T>
) {
    private val subject: b_2<T> = b_2.p2()

    /**
     * Built once on first access, so every getSharedSource caller shares the same instance.
     */
    private val sharedSource by lazy { mergedWithAdditions(apiSource, subject, realtimeSource) }

    fun getSharedSource(): f_2<T> {
        return sharedSource
    }

    // Merges the three sources, drops consecutive duplicates and replays the latest value to new subscribers.
    private fun mergedWithAdditions(
        apiSource: f_2<T>,
        additions: b_2<T>,
        realtimeSource: c_2<T>
    ): f_2<T> {
        return f_2.J0(
            apiSource.S0(f_2.a0<T>()),
            additions.P0(a_2.c()),
            realtimeSource.f1().S0(f_2.a0<T>())
        ).K().b1(1).q2()
    }

    /**
     * Feeds subject, which is merged in alongside apiSource and realtimeSource.
     */
    fun emit(addition: T) {
        this.subject.onNext(addition)
    }
}
