package app.model

/** What a message display shows: a downloaded asset or a client-side template. */
enum class ContentType {
    ASSET,
    CLIENT_TEMPLATE,
}
