/*
 * Assorted helpers: ordinal number formatting, an emulator check, list comparison and replacement,
 * nullable-boolean shortcuts, text visibility and color parsing.
 */
package io.wondrous.sns.util.extensions

import android.graphics.Color
import android.icu.text.MessageFormat
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Picks the English suffix from the last digit, but 11, 12 and 13 take "th": 21 gives 21st and 112
 * gives 112th. Negative numbers have negative remainders, so -1 gives -1th.
 */
fun withOrdinalSuffix(number: Int): String {
    val j: Int = number % 10
    val k: Int = number % 100
    val suffix: String = if (j == 1 && k != 11) {
        "st"
    } else if (j == 2 && k != 12) {
        "nd"
    } else if (j == 3 && k != 13) {
        "rd"
    } else {
        "th"
    }
    return number.toString() + suffix
}

fun Int.formatOrdinal(): String {
    // On API 24 and above, ICU ordinal formatting in the default locale is used and a trailing
    // period is removed. Older versions fall back to the English suffixes.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        MessageFormat.format("{0,ordinal}", this)
            .removeSuffix(".")
    } else {
        withOrdinalSuffix(this)
    }
}

val isEmulator: Boolean
    get() {
        // A guess based on build properties, where any single match counts. Because && binds
        // tighter than ||, brand and device must both start with "generic" together.
        return Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.BOARD == "QC_Reference_Phone" ||
            Build.MANUFACTURER.contains("Genymotion") ||
            Build.HOST.startsWith("Build") ||
            Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
            "google_sdk" == Build.PRODUCT
    }

/**
 * Returns true when this list has any element that cache lacks, compared with equals. Removed
 * items are not noticed, and an empty receiver gives false.
 */
fun <T> List<T>.isNewItemAdded(cache: List<T>): Boolean {
    this.forEach {
        if (!cache.contains(it)) {
            return true
        }
    }
    return false
}

fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Runs action when the receiver is null or false, then returns the receiver unchanged so calls can
 * be chained.
 */
fun <T: Boolean?> T.runIfNotTrue(action: () -> Unit): T {
    if (this != true) {
        action()
    }
    return this
}

/**
 * Builds a new list in which every element that block accepts becomes newValue. The order is kept.
 */
fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean) : List<T> = map { if (block(it)) newValue else it }

fun <T1: Any, T2: Any, R: Any> letIfBothNonNull(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
    return if (p1 != null && p2 != null) block(p1, p2) else null
}

fun TextView.setTextOrHideIfEmpty(value: CharSequence?) {
    text = value
    // Null or empty text sets GONE, so the view takes no layout space.
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}

@ColorInt
fun String.toColor(defaultColor: Int = Color.TRANSPARENT) : Int {
    // Any string that parseColor rejects, such as an unknown name or a malformed hex code, gives
    // defaultColor.
    return try {
        Color.parseColor(this)
    } catch (ex: Exception) { defaultColor }
}

fun <T> Boolean.valueIfTrue(value: T?) : T? = if (this) value else null
