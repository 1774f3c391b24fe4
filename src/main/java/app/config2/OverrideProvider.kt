/*
 * Each of the six functions pairs one repository type's optional override with that type's own
 * defaults object and passes both to OptionalDefaults.resolve. The function signatures fix which
 * defaults type goes with which repository, so a mismatched pair fails to compile instead of
 * resolving to the wrong repository. Callers choose the function for the repository they need, and
 * the functions share no state.
 */
package app.config2

import app.clientconfig.ClientConfigDefaults
import app.clientconfig.ClientConfigRepository
import app.repository.LocationDefaults
import app.repository.LocationRepository
import app.repository.ReminderDefaults
import app.repository.ReminderRepository
import app.repository.SessionDefaults
import app.repository.SessionRepository
import app.repository.ThemeDefaults
import app.repository.ThemeRepository
import app.repository.UserDefaults
import app.repository.UserRepository
import app.util.OptionalDefaults

import java.util.Optional

/**
 * The interface declares no members of its own, so its only use here is as the holder of the
 * OverrideFactory companion; calls go through OverrideProvider.resolveX.
 */
interface OverrideProvider {
    /**
     * Resolves each repository from its optional override, falling back to the given default.
     */
    companion object OverrideFactory {
        /**
         * The session repository uses the same override-or-default rule as the five functions
         * below; only the types differ.
         */
        fun resolveSession(
            override: Optional<SessionRepository>,
            default: SessionDefaults
        ): SessionRepository = OptionalDefaults.resolve(override, default)

        fun resolveClientConfig(
            override: Optional<ClientConfigRepository>,
            default: ClientConfigDefaults
        ): ClientConfigRepository = OptionalDefaults.resolve(override, default)

        fun resolveUser(
            override: Optional<UserRepository>,
            default: UserDefaults
        ): UserRepository = OptionalDefaults.resolve(override, default)

        fun resolveTheme(
            override: Optional<ThemeRepository>,
            default: ThemeDefaults
        ): ThemeRepository = OptionalDefaults.resolve(override, default)

        fun resolveLocation(
            override: Optional<LocationRepository>,
            default: LocationDefaults
        ): LocationRepository = OptionalDefaults.resolve(override, default)

        fun resolveReminder(
            override: Optional<ReminderRepository>,
            default: ReminderDefaults
        ): ReminderRepository = OptionalDefaults.resolve(override, default)
    }
}
