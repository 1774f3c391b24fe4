package app.util

import java.util.Optional

/**
 * Resolves an optional binding: the override when one is bound, else the default.
 */
object OptionalDefaults {
    fun <T : Any> resolve(override: Optional<T>, default: T): T = override.orElse(default)
}

/** [OptionalDefaults.resolve] in call form: `override.resolve(default)`. */
fun <T : Any> Optional<T>.resolve(default: T): T = OptionalDefaults.resolve(this, default)
