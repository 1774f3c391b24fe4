package com.meetme.util.android

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A fragment described as arguments (its class name and its own arguments), so a host such as
 * SnsCustomBottomSheetDialogFragment can create it again from its saved arguments.
 */
object FragmentArgs {

    private const val ARG_CLASS_NAME = "fragment:arg:class_name"
    private const val ARG_EXTRAS = "fragment:arg:extras"

    /** The arguments describing [fragment]: its class name and its current arguments. */
    @JvmStatic
    fun of(fragment: Fragment): Bundle = Bundle().apply {
        putString(ARG_CLASS_NAME, fragment.javaClass.name)
        putBundle(ARG_EXTRAS, fragment.arguments)
    }

    /** The arguments describing a fragment of [fragmentClass] with [extras] as its arguments. */
    @JvmStatic
    fun create(fragmentClass: Class<out Fragment>, extras: Bundle?): Bundle = Bundle().apply {
        putString(ARG_CLASS_NAME, fragmentClass.name)
        putBundle(ARG_EXTRAS, extras)
    }

    /** The fragment class name held in [args]; throws when there is none. */
    @JvmStatic
    fun className(args: Bundle?): String =
        requireNotNull(args?.getString(ARG_CLASS_NAME)) { "No fragment class name in arguments" }

    /** The fragment's own arguments held in [args], or null. */
    @JvmStatic
    fun extras(args: Bundle?): Bundle? = args?.getBundle(ARG_EXTRAS)
}
