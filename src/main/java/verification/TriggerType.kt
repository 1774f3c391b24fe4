package verification

/**
 * How a selfie verification prompt was started: by the member (Manual) or by the app on its own
 * (Automatic). Its value is sent as the "triggerType" property of the interstitial-shown event.
 * (No file held this enum; the numbers are not known from any use in the tree.)
 */
enum class TriggerType(val value: Int) {
    Manual(1),
    Automatic(2),
}
