/*
 * Every toast helper here ends in one of the two show overloads. Each overload returns early when
 * the context is null. The text overload also returns early when the text is null or empty.
 * Otherwise it makes a toast with the given duration, which defaults to short, and shows it.
 * @JvmOverloads gives Java callers the version without a duration. The snack bar path works
 * differently: it needs an activity and attaches to the activity's android.R.id.content view.
 */
package com.meetme.util.android

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/**
 * Short messages shown to the user; a null context (a detached fragment) shows nothing.
 */
object ToastUtils {

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, @StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) {
        context ?: return
        Toast.makeText(context, message, duration).show()
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        // Null or empty text shows nothing, so show(context, "") returns at once.
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, duration).show()
    }

    @JvmStatic
    fun showWithDuration(context: Context?, @StringRes message: Int, duration: Int) = show(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, @StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) =
        show(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, message, duration)

    @JvmStatic
    fun showToastWithDuration(context: Context?, @StringRes message: Int, duration: Int) = show(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun showToastResource(context: Context?, @StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) =
        show(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun showToastMessage(context: Context?, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun showToastText(context: Context?, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, message, duration)

    @JvmStatic
    @JvmOverloads
    fun showText(context: Context?, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT) =
        show(context, message, duration)

    /** A snack bar over the activity's content view. */
    @JvmStatic
    fun showSnackBar(activity: Activity?, @StringRes message: Int) {
        // A null activity or a missing content view ends the call with no snack bar.
        val content = activity?.findViewById<android.view.View>(android.R.id.content) ?: return
        Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show()
    }
}

/**
 * A top-level shortcut for callers outside the object; it always uses the short duration.
 */
fun showToast(context: Context?, @StringRes message: Int) = ToastUtils.show(context, message)

/**
 * The receiver can't be null here, but empty text still shows nothing, because this calls the
 * CharSequence overload, which checks for it.
 */
fun Context.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) = ToastUtils.show(this, message, duration)

/** A toast reporting a failure. */
fun Context.toastError(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) = ToastUtils.show(this, message, duration)

/** A toast confirming a success. */
fun Context.toastSuccess(@StringRes message: Int, duration: Int = Toast.LENGTH_SHORT) = ToastUtils.show(this, message, duration)
