package app.telmelix.defaults

import com.aa.swipe.R

/**
 * Plural resources of the photo studio welcome screen, read with pluralStringResource and the
 * required photo count.
 */
object TelmeLixWelcomeStrings {
    val welcomeHeaderBody: Int = R.plurals.photo_studio_welcome_header_body
    val insufficientPhotosTitle: Int = R.plurals.photo_studio_welcome_insufficient_photos_title
}
