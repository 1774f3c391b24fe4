/*
 * Contract for receiving a message, which may be null, together with its stack text.
 */
package auth.diagnostics

interface DiagnosticsSink {
    fun report(message: String?, stack: String)
}
