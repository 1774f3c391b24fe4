/*
 * Keeps one caller string per thread; setting null removes that thread's entry.
 */
package app.auth.diagnostics

object CallerHolder {
    private val caller = ThreadLocal<String?>()
    fun getCaller(): String? = caller.get()
    fun setCaller(value: String?) {
        if (value == null) caller.remove() else caller.set(value)
    }
}
