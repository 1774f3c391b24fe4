package debug

/**
 * How the age check runs: against Play ([LIVE]) or a fake answer ([FAKE]). The stored value only
 * counts when debugging is allowed.
 */
enum class DebugMode {
    LIVE,
    FAKE;

    companion object {
        fun resolve(value: String?, isDebugAllowed: Boolean): DebugMode {
            if (!isDebugAllowed || value == null) return LIVE
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: LIVE
        }
    }
}
