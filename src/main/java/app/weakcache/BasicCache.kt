package app.weakcache

import A5.d_2
import q5.n_2

/**
 * Like ImageCache, but with no size totals, count or trimming.
 */
interface BasicCache {
    fun get(key: d_2.b_2): d_2.c_2?

    fun clear()

    fun remove(key: d_2.b_2): Boolean

    fun put(
        key: d_2.b_2,
        image: n_2,
        extras: Map<String, Any>,
        size: Long,
    )
}
