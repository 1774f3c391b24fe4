/*
 * Round-trips one Serializable through a one-entry Bundle under the "data" key and reads it back
 * with an unchecked cast.
 */
package com.meetme.util.android.os

import android.os.Bundle
import java.io.Serializable

fun <T: Serializable> Bundle.getDataArg(): T {
    return getSerializable("data") as T
}

fun <T: Serializable> T.toDataArgs(): Bundle {
    val bundle = Bundle(1)
    bundle.putSerializable("data", this)
    return bundle
}
