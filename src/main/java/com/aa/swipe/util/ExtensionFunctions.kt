/*
 * Small Kotlin extensions for views, text fields, LiveData, fragments and collections. Most of
 * them guard against nulls or out-of-range input by returning false or null, or by skipping the
 * call. The fragment helpers catch any throwable, log it to Timber and report failure. The
 * synchronized list helpers lock on the list object itself, so they exclude only other code that
 * synchronizes on that same list.
 */
package com.aa.swipe.util

import android.graphics.Rect
import android.os.Looper
import android.text.InputFilter
import android.view.TouchDelegate
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import com.elvodex.mvi.view.MviFragment
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

inline fun <E> List<E>.anyMatch(predicate: (E) -> Boolean) = find { predicate(it) } != null

/**
 * The work is posted to the parent's queue so the child's hit rect is read after layout. The
 * parent's single touchDelegate is replaced, so a second child expanded on the same parent takes
 * over from the first.
 */
fun ViewParent.expandChildHitBox(child: View, offsetInPixels: Int) {
    (this as View).post {
        applyHitBoxExpansion(child, offsetInPixels, this as View)
    }
}

/**
 * Grows the child's hit rect by the offset on every side: a 40x40 child with offset 10 becomes
 * 60x60 in the parent's coordinates.
 */
private fun applyHitBoxExpansion(child: View, offsetInPixels: Int, view: View) {
    Rect().apply {
        child.getHitRect(this)
        top -= offsetInPixels
        left -= offsetInPixels
        right += offsetInPixels
        bottom += offsetInPixels
    }.also { viewHitBox ->
        view.touchDelegate = TouchDelegate(viewHitBox, child)
    }
}

/**
 * Reads the max of the first LengthFilter among the filters, or Int.MAX_VALUE when no such filter
 * is set.
 */
val EditText.maxLength: Int
    get() {
        return filters.firstOrNull { it is InputFilter.LengthFilter }?.let { filter -> (filter as InputFilter.LengthFilter).max }
            ?: Int.MAX_VALUE
    }

suspend fun <T> LiveDataScope<T>.maybeEmitSource(source: LiveData<T>?) {
    source?.let {
        emitSource(it)
    }
}

fun <T> MutableLiveData<T>.postValueIfNotNull(value: T?) {
    value?.let {
        postValue(it)
    }
}

fun <K, V> HashMap<K, V>.putIfNotNull(key: K, value: V?) {
    value?.let { put(key, it) }
}

/**
 * Returns false when the manager is null or when showing throws; the throwable goes to Timber.e and
 * is not rethrown.
 */
fun DialogFragment.showSafely(manager: FragmentManager?): Boolean {
    if (manager == null) {
        return false
    }
    return try {
        show(manager, tag)
        true
    } catch (e: Throwable) {
        Timber.e(e)
        false
    }
}

/**
 * The tag falls back to TAG, and the same tag names the back-stack entry. The result is false when
 * the manager is null or when building or committing the transaction throws.
 */
fun MviFragment.addFragmentSafely(
    manager: FragmentManager?,
    tag: String? = null,
    addToBackStack: Boolean = true,
    @IdRes containerViewId: Int = android.R.id.content
): Boolean {
    if (manager == null) {
        return false
    }
    return try {
        val safeTag = tag ?: TAG
        manager.beginTransaction()
            .add(containerViewId, this, safeTag)
            .let { transaction ->
                if (addToBackStack) {
                    transaction.addToBackStack(safeTag)
                    transaction
                } else {
                    transaction
                }
            }
            .commit()
        true
    } catch (e: Throwable) {
        Timber.e(e)
        false
    }
}

inline fun <T> MutableList<T>.removeAtOrNull(index: Int): T? {
    // A negative index or one at or beyond size returns null instead of throwing.
    return if (index < size && index >= 0) {
        removeAt(index)
    } else {
        null
    }
}

/**
 * Removes through the iterator, so no concurrent-modification error is raised while filtering in
 * place. Returns true if at least one element was removed.
 */
fun <E> MutableCollection<E>.removeMatching(filter: (E) -> Boolean): Boolean {
    val iterator = iterator()
    var removed = false
    while (iterator.hasNext()) {
        val element = iterator.next()
        if (filter(element)) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}

fun TextInputLayout.setErrorRes(@StringRes message: Int) {
    // With no context, the error text is set to an empty string.
    error = context?.getString(message) ?: ""
}

/**
 * On the main thread the value is set at once. From any other thread postValue queues it, and
 * several posts made before the main thread runs keep only the last value.
 */
fun <T> MutableLiveData<T>.setValueOnMain(newValue: T) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        value = newValue
    } else {
        postValue(newValue)
    }
}

/** The same, the live data given first (the form the notification settings' view models call). */
@JvmName("setValueOnMainOf")
fun <T> setValueOnMain(liveData: MutableLiveData<T>, newValue: T) = liveData.setValueOnMain(newValue)

fun <E> MutableList<E>.addSynchronized(element: E) {
    synchronized(this) {
        add(element)
    }
}

fun <E> MutableList<E>.clearSynchronized() = synchronized(this) {
    clear()
}

inline fun <E> List<E>.firstOrNullSynchronized(): E? = synchronized(this) {
    firstOrNull()
}

/**
 * Scans under the list's lock and stops at the first element the predicate accepts; null means no
 * element matched.
 */
inline fun <E> List<E>.firstMatchingSynchronized(crossinline predicate: (E) -> Boolean): E? =
    synchronized(this) {
        var matchingElement: E? = null
        for (element in this) {
            if (predicate(element)) {
                matchingElement = element
                break
            }
        }
        matchingElement
    }
