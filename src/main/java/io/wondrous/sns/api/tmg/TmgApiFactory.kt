/*
 * Exposes a Gson instance and a Retrofit instance; the annotation limits callers to the same
 * library group.
 */
package io.wondrous.sns.api.tmg

import androidx.annotation.RestrictTo
import com.google.gson.Gson
import retrofit2.Retrofit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface TmgApiFactory {
    fun gson(): Gson
    fun retrofit(): Retrofit
}
