/*
 * Groups a Flags annotation that is kept only in source and carries a suppression of InlinedApi
 * lint.
 */
package sns.android.app

import android.annotation.SuppressLint
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object PendingIntents {

    @Retention(AnnotationRetention.SOURCE)
    @SuppressLint("InlinedApi")
    annotation class Flags
}
