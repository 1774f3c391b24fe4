/*
 * Maps a URL string to an Intent that opens it, or null when it cannot.
 */
package inapp.display

import android.content.Intent

interface UrlIntentResolver {
    fun resolve(url: String): Intent?
}
