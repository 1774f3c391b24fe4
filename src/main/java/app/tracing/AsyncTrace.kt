package app.tracing

import android.os.Trace

/** Thin wrapper over the Android Trace API for async (cross-thread) system tracing. */
object AsyncTrace {
    fun beginAsyncSection(methodName: String, cookie: Int) =
        Trace.beginAsyncSection(methodName, cookie)

    fun endAsyncSection(methodName: String, cookie: Int) =
        Trace.endAsyncSection(methodName, cookie)

    fun isTracingEnabled(): Boolean = Trace.isEnabled()
}
