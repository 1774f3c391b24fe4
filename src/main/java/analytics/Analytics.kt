/*
 * Lazily creates one FirebaseAnalytics instance from the default Firebase app's context and
 * returns it through an extension property on Firebase.
 */
package analytics

import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.analytics.FirebaseAnalytics

private val analyticsLock = Any()

@Volatile private var _analytics: FirebaseAnalytics? = null

public val Firebase.analytics: FirebaseAnalytics
    get() {
        if (_analytics == null) {
            synchronized(analyticsLock) {
                // Checked again under the lock so that two threads which both saw null create only
                // one instance, and @Volatile makes that write visible to the unlocked first
                // check.
                if (_analytics == null) {
                    _analytics = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return _analytics!!
    }
