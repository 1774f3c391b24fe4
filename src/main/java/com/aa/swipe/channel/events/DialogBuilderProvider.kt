/*
 * Returns a new AlertDialog.Builder for the given context on every call.
 */
package com.aa.swipe.channel.events

import android.content.Context
import androidx.appcompat.app.AlertDialog

class DialogBuilderProvider {
    fun createBuilder(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)
}
