/*
 * Passes every SnsTheme call straight through to a wrapped theme. By default that theme is the
 * module-level defaultTheme, so challenge screens get the challenges styling unless a caller
 * supplies a different SnsTheme.
 */
package io.wondrous.sns.challenges.theme

import android.app.Activity
import android.content.Context
import androidx.annotation.StyleRes
import io.wondrous.sns.theme.SnsLayoutInflaterFactory
import io.wondrous.sns.theme.SnsTheme

class ChallengesTheme(
    private val theme: SnsTheme = defaultTheme
) : SnsTheme{

    override fun apply(activity: Activity, @StyleRes overlayStyleRes: Int) {
        return theme.apply(activity, overlayStyleRes)
    }

    override fun overlay(context: Context, @StyleRes overlayStyleRes: Int): Context {
        return theme.overlay(context, overlayStyleRes)
    }

    override fun wrap(context: Context): Context {
        return theme.wrap(context)
    }

    /**
     * A null inflaterFactory is passed on as it is.
     */
    override fun wrap(context: Context, inflaterFactory: SnsLayoutInflaterFactory?): Context {
        return theme.wrap(context, inflaterFactory)
    }
}
