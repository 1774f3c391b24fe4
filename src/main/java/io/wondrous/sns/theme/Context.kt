/*
 * Theme lookup helpers on Context. Each resolves an attribute against the context's theme,
 * following references, and falls back to a caller default when the theme lacks it.
 * obtainStyledAttribute chains two lookups, reading one attribute out of the style that another
 * attribute points to.
 */
package io.wondrous.sns.theme

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@AnyRes
fun Context.obtainStyledAttribute(@AttrRes style: Int, @AttrRes attr: Int): Int? {
    // The first attribute is resolved to a style id, and the second attribute is read from that
    // style.
    val a = theme.obtainStyledAttributes(resolveAttribute(style), intArrayOf(attr))
    val result = a.getResourceId(0, 0)
    // The TypedArray must be recycled after the read and before returning.
    a.recycle()
    // A resource id of 0 means the attribute is absent or is not a reference, and it is reported
    // as null.
    return if (result != 0) result else null
}

@AnyRes
fun Context.resolveAttribute(@AttrRes attrRes: Int, default: Int = 0): Int {
    val typedValue = TypedValue()
    // Returns 0, not the default, when the attribute exists but holds an inline value with no
    // resource id.
    return if (theme.resolveAttribute(attrRes, typedValue, true)) typedValue.resourceId else default
}

@ColorInt
fun Context.resolveColor(
    @AttrRes colorAttr: Int,
    @ColorInt defaultColor: Int
): Int {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(colorAttr, typedValue, true)) {
        // A non-zero resourceId means the attribute points to a color resource, which is loaded.
        // Otherwise data holds the literal ARGB color.
        if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
    } else {
        defaultColor
    }
}

fun Context.resolveColorStateList(
    @AttrRes attrRes: Int,
    @ColorRes defaultColorResId: Int
): ColorStateList? {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(attrRes, typedValue, true)) {
        if (typedValue.type == TypedValue.TYPE_REFERENCE) {
            // A reference loads a color state list resource, while any other value is wrapped
            // below as a single-color list.
            ContextCompat.getColorStateList(this, typedValue.resourceId)
        } else {
            ColorStateList.valueOf(typedValue.data)
        }
    } else {
        ContextCompat.getColorStateList(this, defaultColorResId)
    }
}

fun Context.resolveInteger(@AttrRes intAttr: Int, defaultValue: Int): Int {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(intAttr, typedValue, true)) {
        // The raw data is returned without checking the value's type.
        typedValue.data
    } else {
        defaultValue
    }
}
