package app.notes

import com.aa.swipe.core.configuration.AppBehavior
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.model.Connection
import app.featureflags.FeatureFlags

/**
 * Manager class responsible for note-related business logic.
 *
 * Consolidates eligibility and data reading logic
 * to avoid scattering these concerns across UI components and ViewModels.
 */
class NoteManager(
    private val appConfiguration: AppPreferences,
    private val appBehavior: AppBehavior,
    private val memberManager: MemberBalanceManager
) {

    /**
     * Gets the note message text for a user if eligible.
     *
     * @param user The user to check
     * @return The note message text, or null if not eligible/available
     */
    fun getUserNoteText(user: User?): String? {
        // Both the feature flag and the notes setting must be on; otherwise null, even when text
        // exists.
        return if (FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.isNotesEnabled.value) {
            user?.interactionHistory?.messageText
        } else {
            null
        }
    }

    /**
     * Gets the match text for a connection if eligible.
     *
     * @param connection The connection to check
     * @return The match text, or null if not eligible/available
     */
    fun getConnectionMatchText(connection: Connection): String? {
        return if (FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.isNotesEnabled.value) {
            connection.matchText
        } else {
            null
        }
    }

    /**
     * Checks if a note has been received for a user.
     *
     * @param user The user to check
     * @return True if a note has been received
     */
    fun hasUserNoteReceived(user: User?): Boolean {
        // A null user or a null or empty id returns false before the flags are read.
        return if (!user?.id.isNullOrEmpty() && FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.isNotesEnabled.value) {
            // A null history or a null noteReceived counts as not received.
            user?.interactionHistory?.noteReceived == true
        } else {
            false
        }
    }

    /**
     * Checks if a note has been received for a connection.
     *
     * @param connection The connection to check
     * @return True if a note has been received
     */
    fun hasConnectionNoteReceived(connection: Connection): Boolean {
        return if (FeatureFlags.NotesEnabled.isEnabled() && appConfiguration.isNotesEnabled.value) {
            // A null isNoteReceived counts as not received.
            connection.isNoteReceived == true
        } else {
            false
        }
    }
}
