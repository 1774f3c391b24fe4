package connections

/** Which list of connections a page request asks for: new matches without messages yet, or conversations. */
enum class ConnectionType {
    MatchesWithoutMessages,
    MatchesWithMessages,
}
