package app.weakcache

import A5.d_2
import q5.n_2

interface ImageCache {
    fun get(key: d_2.b_2): d_2.c_2?

    val size: Long

    var maxSize: Long

    val count: Long

    fun clear()

    fun remove(key: d_2.b_2): Boolean

    fun put(
        key: d_2.b_2,
        image: n_2,
        extras: Map<String, Any>,
        size: Long,
    )

    /**
     * Takes its own limit as an argument rather than reading the maxSize property.
     */
    fun trimToSize(maxSize: Long)
}
