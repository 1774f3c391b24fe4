package inbox

/**
 * The inbox's three sections. id is the section's type number in the interactions API's match
 * sections (request keys and MatchSectionDto.type).
 */
enum class InboxSectionType(val id: Int) {
    YOUR_TURN(1),
    THEIR_TURN(2),
    HIDDEN(3),
}
