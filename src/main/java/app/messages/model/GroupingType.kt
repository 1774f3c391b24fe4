package app.messages.model

/** How a message sits against the newer one below it: grouped with it, apart from it, or after a date header. */
enum class GroupingType {
    None,
    Grouped,
    Separated,
    DateHeader,
}
