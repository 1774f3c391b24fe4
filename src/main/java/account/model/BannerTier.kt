package account.model

/** The subscription tier an account banner or card is styled for. */
enum class BannerTier {
    Premium,
    Elite,
    Platinum,
    MoreSites
}
