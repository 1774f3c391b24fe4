/*
 * Groups three helpers that pick a Service, Handler or Policy by passing an optional override and
 * a default to OptionalDefaults.resolve. The interface itself declares no members.
 */
package config

import java.util.Optional

import app.util.OptionalDefaults
import handler.DefaultHandler
import handler.Handler
import policy.DefaultPolicy
import policy.Policy
import service.DefaultService
import service.Service

interface ConfigSource {
    companion object {
        fun resolveOrDefault(override: Optional<Service>, default: DefaultService): Service =
            OptionalDefaults.resolve(override, default)

        /**
         * Unlike its siblings, this takes no default argument and always passes DefaultHandler.
         */
        fun resolveWithBuiltinDefault(override: Optional<Handler>): Handler =
            OptionalDefaults.resolve(override, DefaultHandler)

        fun resolveOrFallback(override: Optional<Policy>, default: DefaultPolicy): Policy =
            OptionalDefaults.resolve(override, default)
    }
}
