package app.logging3

/**
 * Log levels from the most to the least verbose; None turns a logger off.
 */
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    None,
    ;

    /** A logger set to this level writes calls of [level] and above; a None logger writes nothing. */
    fun isEnabledFor(level: LogLevel): Boolean = this != None && level != None && level >= this
}
