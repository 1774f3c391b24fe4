/*
 * Starting a named trace returns a handle that collects string attributes until stop is called.
 */
package app.welveto

/**
 * Starts named performance traces.
 */
interface PerformanceTracer {
    interface Trace {
        fun putAttribute(attribute: TraceAttribute, value: String)

        fun stop()
    }

    fun startTrace(traceName: TraceName): Trace
}
