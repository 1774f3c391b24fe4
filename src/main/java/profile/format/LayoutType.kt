package profile.format

/** The kind of a row in a profile's layout (one per config CallaRoType, see CallaRoItem.toRowModel). */
enum class LayoutType {
    FULL_SCREEN_PHOTO,
    PHOTO_CAROUSEL,
    ESSAY,
    BIO_WITH_PROFILE_ATTRIBUTES,
    SHARE_REPORT_BLOCK,
    TEXT_PROMPT,
    USER_PROFILE_ATTRIBUTES,
    BACK_TO_TOP,
    HEADER,
    PHOTO,
    CURRENTLY_INTO,
    BIO,
    BIO_WITH_SECTIONS,
    BIO_WITH_SECTIONS_BASIC,
    BIO_OR_TEXT_PROMPT,
    CORE_VALUES,
    FUTURE_VISION,
    DIMENSIONS,
    UNKNOWN,
}
