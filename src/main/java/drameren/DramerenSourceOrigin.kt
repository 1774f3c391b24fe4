package drameren

/**
 * Which screen opened the drameren hub; passed by name as an intent extra (valueOf reads it back)
 * and value is sent as the hub's "sourceOrigin" event property.
 */
enum class DramerenSourceOrigin(val value: String) {
    AccountScreen("account_screen"),
    DeepLink("deep_link"),
    Interstitial("interstitial"),
    SwiperFragment("swiper_fragment"),
}
