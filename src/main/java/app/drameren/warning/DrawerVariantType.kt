package app.drameren.warning

/** The warning or strike drawer's variants, one per DramerenModeDrawerState shown. */
enum class DrawerVariantType {
    RESPOND_TO,
    RESPOND_MATCHES,
    MATCH_EXPIRED,
    BATCH_EXPIRED,
    SUSPENDED,
}
