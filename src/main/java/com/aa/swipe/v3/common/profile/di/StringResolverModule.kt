/*
 * Builds a StringResolver backed by a Context: each call looks up the resource id and fills its
 * format placeholders from the argument list, in order.
 */
package com.aa.swipe.v3.common.profile.di

import android.content.Context
import profile.format.StringResolver

object StringResolverModule {
    fun createResolver(context: Context): StringResolver {
        return StringResolver { resId, args ->
            formatString(context, resId, args)
        }
    }

    private fun formatString(context: Context, resId: Int, args: List<String>): String {
        return context.getString(resId, *args.toTypedArray())
    }
}
