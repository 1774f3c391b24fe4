package com.meetme.broadcast.render

/**
 * Makes a new view for a key; the render view providers decide whether it is cached.
 */
interface ViewProducer<K, V> {
    fun create(key: K): V
}
