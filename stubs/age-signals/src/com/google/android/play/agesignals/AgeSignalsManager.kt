// Stand-in for the Play Age Signals API (com.google.android.play:age-signals, Google Maven only): only the
// members the app calls. Both requests complete at once with "unknown": no access status and no age signals.
package com.google.android.play.agesignals

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Asks Play whether age signals may be shared; made with [builder]. */
class AgeSignalsAccessRequest private constructor(val activity: Activity?) {
    class Builder {
        private var activity: Activity? = null
        fun setActivity(activity: Activity): Builder = apply { this.activity = activity }
        fun build(): AgeSignalsAccessRequest = AgeSignalsAccessRequest(activity)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/** The access answer; [ageSignalsStatus] is null when Play gives no status. */
class AgeSignalsAccessResult(private val status: Int?) {
    fun ageSignalsStatus(): Int? = status
}

class AgeSignalsRequest private constructor() {
    class Builder {
        fun build(): AgeSignalsRequest = AgeSignalsRequest()
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/** Age signals; every field null when Play has none. */
class AgeSignalsResult(
    private val ageLower: Int?,
    private val ageRangeSource: Int?,
    private val ageUpper: Int?,
    private val installId: String?,
) {
    fun ageLower(): Int? = ageLower
    fun ageRangeSource(): Int? = ageRangeSource
    fun ageUpper(): Int? = ageUpper
    fun installId(): String? = installId
}

class AgeSignalsException(private val errorCode: Int, message: String? = null) : Exception(message) {
    fun getErrorCode(): Int = errorCode
}

interface AgeSignalsManager {
    fun checkAgeSignals(request: AgeSignalsRequest): Task<AgeSignalsResult>
    fun requestAgeSignalsAccess(request: AgeSignalsAccessRequest): Task<AgeSignalsAccessResult>
}

object AgeSignalsManagerFactory {
    @JvmStatic
    fun create(context: Context): AgeSignalsManager = object : AgeSignalsManager {
        override fun checkAgeSignals(request: AgeSignalsRequest): Task<AgeSignalsResult> =
            Tasks.forResult(AgeSignalsResult(null, null, null, null))

        override fun requestAgeSignalsAccess(request: AgeSignalsAccessRequest): Task<AgeSignalsAccessResult> =
            Tasks.forResult(AgeSignalsAccessResult(null))
    }
}
