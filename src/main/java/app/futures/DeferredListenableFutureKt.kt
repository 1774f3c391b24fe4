/*
 * Bridges a coroutine Deferred to a Guava ListenableFuture: getFuture hands a Completer to
 * attachCompleter, which settles it when the Deferred finishes.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.getFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Converts a [Deferred] to a [ListenableFuture].
 */
fun <T> Deferred<T>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<T> =
    getFuture { completer -> attachCompleter(deferred = this, tag = tag, completer = completer) }

/**
 * Returns tag unchanged, which getFuture uses as the future's label.
 */
internal fun <T> attachCompleter(
    deferred: Deferred<T>,
    tag: Any?,
    completer: Completer<T>,
) =
    tag.also {
        // A null cause means success, so getCompleted is safe here; CancellationException cancels
        // the future, any other failure becomes its exception.
        deferred.invokeOnCompletion { exception: Throwable? ->
            exception?.let { exc ->
                if (exc is CancellationException) completer.setCancelled() else completer.setException(exc)
            } ?: completer.set(deferred.getCompleted())
        }
    }
