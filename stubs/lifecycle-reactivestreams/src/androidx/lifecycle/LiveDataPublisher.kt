// Stand-in for androidx.lifecycle:lifecycle-reactivestreams-ktx (not served by the registry): the extension the live
// module calls, over LiveDataReactiveStreams.toPublisher.
package androidx.lifecycle

import org.reactivestreams.Publisher

fun <T> LiveData<T>.toPublisher(lifecycle: LifecycleOwner): Publisher<T> =
    LiveDataReactiveStreams.toPublisher(lifecycle, this)
