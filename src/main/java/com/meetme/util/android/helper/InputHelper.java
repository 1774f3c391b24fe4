package com.meetme.util.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains a set of input helper methods for popping up and hiding the keyboard.
 */
public abstract class InputHelper {

    /** See {@link InputMethodManager#showSoftInput(View, int, ResultReceiver)} docs */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        // Intentionally leave blank as this is a marker
    }

    /**
     * Cached by whichever show or hide path runs first, then reused by every later call, whatever
     * view or context it receives. Nothing in this class resets it.
     */
    public static InputMethodManager inputMethodManager;

    /** Deactivate the keyboard for the provided activity, if it is active */
    public static boolean hideKeyboardForActivity(final Activity activity) {
        if (activity != null) {
            return hideKeyboard(activity.getCurrentFocus());
        }

        return false;
    }

    /** Deactivate the keyboard for the provided view, if it is active */
    public static boolean hideKeyboard(View view) {

        if (view == null) return false;

        // The flag depends only on the device keyboard configuration: HIDE_NOT_ALWAYS when it
        // reports no hardware keys, otherwise 0.
        return hideKeyboardWithFlags(view, view.getResources().getConfiguration().keyboard
                == Configuration.KEYBOARD_NOKEYS ? InputMethodManager.HIDE_NOT_ALWAYS : 0);
    }

    /** Deactivate the keyboard for the provided view with the provided flags, if it is active */
    public static boolean hideKeyboardWithFlags(final View view, int hideFlags) {

        if (view == null) return false;
        // Looked up from this view's context only when nothing is cached; an existing manager is
        // reused as is.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), hideFlags);
    }

    /** Activate the keyboard for the provided view with default flags, if it is inactive */
    public static boolean showSoftInput(View target) {
        return showSoftInputWithFlags(target, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Activate the keyboard for the provided view with the provided flags, if it is inactive */
    public static boolean showSoftInputWithFlags(View target, int flags) {
        return showSoftInputWithReceiver(target, flags, null);
    }

    /** Activate the keyboard with the appropriate InputMethodManager and flags and notify the receiver of the result */
    public static boolean showSoftInputWithReceiver(View target, int flags, final ResultReceiver receiver) {
        if (target == null) {
            return false;
        }
        return showSoftInputFromContext(target.getContext(), target, flags, receiver);
    }

    /** Derive the InputMethodManager based on the given context and activate the keyboard with the provided flags and target view */
    public static boolean showSoftInputFromContext(Context context, View target, int flags, final ResultReceiver receiver) {
        // context is read only while nothing is cached, so it matters only on the first call.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return showSoftInputWithManager(inputMethodManager, target, flags, receiver);
    }

    /**
     * Activate the keyboard with the provided InputMethodManager and flags and target view and notify the receiver of the result
     */
    public static boolean showSoftInputWithManager(InputMethodManager inputMethodManager, View target, int flags, final ResultReceiver receiver) {
        // The passed manager is cached only if none is set yet. This call always uses the passed
        // one, because the parameter shadows the field at the final call.
        if (InputHelper.inputMethodManager == null) {
            InputHelper.inputMethodManager = inputMethodManager;
        }
        // A null target skips the keyboard checks and is passed on unchanged.
        if (target != null) {
            Configuration config = target.getResources().getConfiguration();
            // A hardware keyboard is exposed, so no soft keyboard is needed
            if (config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
                return false;
            }
            // The hardware keyboard is hidden: force the soft keyboard
            if (config.keyboard != Configuration.KEYBOARD_NOKEYS && config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
                // Replaces whatever flags the caller passed.
                flags = 2;
            }
        }

        return inputMethodManager.showSoftInput(target, flags, receiver);
    }
}
