package app.privacy.consent

/**
 * Keys of the extra data sent with the Mercury consent events; [key] is the string the trackers
 * receive (MercuryCoordinator maps the keys to it before sending).
 */
enum class ConsentEventKey(val key: String) {
    MORE_SITES_BANNER_LOCATION("MoreSitesBannerLocation"),
}
