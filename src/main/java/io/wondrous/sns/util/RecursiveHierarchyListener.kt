/*
 * Installs itself as the hierarchy listener on a ViewGroup and each nested ViewGroup, and throws
 * when a child is added or removed off the main thread. Each newly added child's subtree is walked
 * as well, so groups added later are also watched.
 */
package io.wondrous.sns.util

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import com.meetme.util.android.ThreadUtils

import app.ui.res.ViewUtils

/**
 * Listens for hierarchy changes on ViewGroups recursively, asserting that they don't happen on
 * background threads and thus not likely to cause a crash.
 */
open class RecursiveHierarchyListener : ViewGroup.OnHierarchyChangeListener {
    companion object {
        private const val TAG = "ViewHierarchy"
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        // The parent, child and thread are logged before the exception, so the details appear even
        // if the crash report loses them.
        if (!ThreadUtils.isMainThread()) {
            Log.e(
                TAG, "onChildViewRemoved, on thread " + Thread.currentThread() +
                    ": parent=" + parent + ", child=" + child
            )
            throw IllegalThreadStateException("Removing child from a background thread: ${Thread.currentThread()}")
        }
    }

    /**
     * Overrides must call super, which both runs the thread check and extends listening to the new
     * child's subtree.
     */
    @CallSuper
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (!ThreadUtils.isMainThread()) {
            Log.e(
                TAG, "onChildViewAdded, on thread " + Thread.currentThread() +
                    ": parent=" + parent + ", child=" + child
            )
            throw IllegalThreadStateException("Adding child from a background thread: ${Thread.currentThread()}")
        }

        attachRecursively(child)
    }

    // Recursively set up listeners on child views
    fun attachRecursively(v: View?) {
        // Plain views have no children and are skipped, and a null view falls through the same
        // way.
        if (v is ViewGroup) {
            ViewUtils.setHierarchyListener(v, this)

            for (i in 0 until v.childCount) {
                attachRecursively(v.getChildAt(i))
            }
        }
    }
}
