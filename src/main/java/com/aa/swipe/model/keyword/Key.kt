package com.aa.swipe.model.keyword

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text to show, held either as the text itself (a message from the server) or as a string
 * resource; [get] gives the text in the given context.
 */
sealed class Key {
    abstract fun get(context: Context): String

    data class Text(val text: String) : Key() {
        override fun get(context: Context): String = text
    }

    data class Res(@StringRes val resId: Int) : Key() {
        override fun get(context: Context): String = context.getString(resId)
    }

    companion object {
        @JvmStatic
        fun from(text: String): Key = Text(text)

        @JvmStatic
        fun from(@StringRes resId: Int): Key = Res(resId)
    }
}
