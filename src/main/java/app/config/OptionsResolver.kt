/*
 * Two companion helpers pass an Optional override and a default to OptionalDefaults.resolve and
 * return what it gives as an AdCard or an ActionDispatcher.
 */
package app.config

import app.action.ActionDispatcher
import app.action.Asset
import app.ui.AdCard
import app.ui.ConnectionUiMapper
import app.util.OptionalDefaults
import java.util.Optional

interface OptionsResolver {

    companion object {

        fun resolveFlow(override: Optional<AdCard>, default: ConnectionUiMapper): AdCard {
            return OptionalDefaults.resolve(override, default)
        }

        fun resolveDispatcher(override: Optional<ActionDispatcher>, default: Asset): ActionDispatcher {
            return OptionalDefaults.resolve(override, default)
        }
    }
}
