/*
 * Supplies the list of welcome cards to show.
 */
package app.addphotos

interface TelmeLixWelcomeSource {
    val welcomeCards: List<TelmeLixWelcomeCard>
}
