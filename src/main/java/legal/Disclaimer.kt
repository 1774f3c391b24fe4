package legal

/**
 * A rate card's legal text, kept as the styled (possibly HTML-parsed, link-carrying) text that the
 * footer's TextView shows. No file held it; written from its callers (LegalTextFooter, the rate
 * card state and its provider).
 */
data class Disclaimer(val text: CharSequence = "")
