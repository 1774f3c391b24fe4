package app.image.loader

import coil.request.Options

/**
 * Converts a model of type [T] into a [V] that can be fetched.
 */
fun interface ModelLoader<T : Any, V> {

    /**
     * @return the [V] which represents the [data] or null.
     */
    fun buildFetchModel(data: T, options: Options): V?
}
