/*
 * Resolves an optional override against a fallback through OptionalDefaults. resolve takes the
 * default config from the caller, while resolveDefault always falls back to DefaultSettings.
 */
package config.overrides

import configs.DefaultConfig
import configs.OverrideConfig
import settings.DefaultSettings
import settings.OverrideSettings
import app.util.OptionalDefaults
import java.util.Optional

interface OverrideResolver {

    companion object Resolver {

        fun resolve(override: Optional<OverrideConfig>, default: DefaultConfig): OverrideConfig {
            return OptionalDefaults.resolve(override, default)
        }

        fun resolveDefault(override: Optional<OverrideSettings>): OverrideSettings {
            return OptionalDefaults.resolve(override, DefaultSettings)
        }
    }
}
