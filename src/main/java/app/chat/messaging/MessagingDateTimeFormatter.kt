package app.chat.messaging

import kotlin.time.Instant

/**
 * Formatter API εξαρτώμενο από την πλατφόρμα για χρόνο/ημερομηνία μηνυμάτων.
 *
 * Παρέχεται μέσω `CompositionLocalProvider(LocalMessagingDateTimeFormatter provides ...)`.
 */
interface MessagingDateTimeFormatter {
    /** Μορφοποιεί την ώρα του [instant]. */
    fun formatTime(instant: Instant): String

    /** Μορφοποιεί την πλήρη ημερομηνία του [instant]. */
    fun formatFullDate(instant: Instant): String

    /**
     * Επιστρέφει τοπικοποιημένη περιγραφή σχετικής ημερομηνίας ή [null].
     */
    fun formatRelativeDate(instant: Instant): String?

    /**
     * Μορφοποιεί date header για λίστα ή επιστρέφει [null].
     */
    fun formatDateHeader(instant: Instant): String?
}
