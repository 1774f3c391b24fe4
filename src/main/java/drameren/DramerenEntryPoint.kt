package drameren

/**
 * Where the drameren (chivalry) mode interstitial was opened from; passed as an intent extra
 * (serializable), and analyticsValue is sent as the interstitial events' "entryPoint".
 */
enum class DramerenEntryPoint(val analyticsValue: String) {
    NewUser("new_user"),
    ExistingUser("existing_user"),
    ReEnrollment("re_enrollment"),
    DramerenPill("drameren_pill"),
}
