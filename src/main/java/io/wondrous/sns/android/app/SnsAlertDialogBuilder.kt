/*
 * Hands out AlertDialog.Builder instances through a replaceable Factory. createBuilder delegates
 * to whatever is in the mutable factory field. That field starts as the AppCompat factory and can
 * be swapped for the Material one or a custom one, which changes every later call.
 */
package io.wondrous.sns.android.app

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Provides a centralized way to create AlertDialog instances with a specific alert dialog builder
 */
object SnsAlertDialogBuilder {
    @JvmField
    val appCompatAlertDialogBuilderFactory: Factory = object : Factory {
        override fun createAlertDialogBuilder(context: Context, @StyleRes themeResId: Int): AlertDialog.Builder =
            AlertDialog.Builder(context, themeResId)
    }

    @JvmField
    val materialAlertDialogBuilderFactory: Factory = object : Factory {
        override fun createAlertDialogBuilder(context: Context, @StyleRes themeResId: Int): AlertDialog.Builder =
            MaterialAlertDialogBuilder(context, themeResId)
    }

    @JvmField
    var factory: Factory = appCompatAlertDialogBuilderFactory

    @JvmStatic
    @JvmOverloads
    fun createBuilder(context: Context, @StyleRes themeResId: Int = 0): AlertDialog.Builder =
        factory.createAlertDialogBuilder(context, themeResId)

    interface Factory {
        fun createAlertDialogBuilder(context: Context, @StyleRes themeResId: Int): AlertDialog.Builder
    }
}
