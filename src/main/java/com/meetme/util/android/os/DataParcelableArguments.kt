/*
 * Stores a single Parcelable under the "data_parcelable" key, either as an Intent extra or in a
 * one-entry Bundle, and reads it back from either one with an unchecked cast to the caller's type.
 */
package com.meetme.util.android.os

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/**
 * Helpers for parcelable arguments:
 * Intent.getParcelableDataExtra
 * Intent.putParcelableDataExtra
 * Bundle.getParcelableDataExtra
 * Parcelable.toParcelableDataArgs
 */

fun <T: Parcelable> Intent.getParcelableDataExtra(): T {
    // T is erased, so a mismatched type fails only where the caller uses the result as T.
    return getParcelableExtra<Parcelable>("data_parcelable") as T
}

fun <T: Parcelable> Bundle.getParcelableDataExtra(): T {
    return getParcelable<Parcelable>("data_parcelable") as T
}

fun Intent.putParcelableDataExtra(extra: Parcelable): Intent {
    return putExtra("data_parcelable", extra)
}

fun <T: Parcelable> T.toParcelableDataArgs(): Bundle {
    val bundle = Bundle(1)
    bundle.putParcelable("data_parcelable", this)
    return bundle
}
