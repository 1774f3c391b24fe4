/*
 * Resolves a flag drawable name to its resource id and caches each hit in FlagCache.
 */
@file:JvmName("CountryCodeAdapterKt")

package com.aa.swipe.auth.sms.phone.countrycode

import com.aa.swipe.SnsIds
import timber.log.Timber

fun lookupFlagResource(name: String) : Int {
    name.toLowerCase().let {
        if (FlagCache.flagMap.containsKey(it)) {
            return FlagCache.flagMap[it]!!
        }

        return try {
            // Look up the drawable id by its field name
            val drawableId =
                SnsIds::class.java.getField(it).getInt(null)
            FlagCache.also {
                flagLookup -> flagLookup.flagMap[it] = drawableId
            }.flagMap[it]!!
        }catch (e: Exception){
            Timber.tag("getResourceIdFromName").b("Failure to get drawable id.", e)
            0
        }
    }
}
