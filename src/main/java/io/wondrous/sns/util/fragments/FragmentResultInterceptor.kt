package io.wondrous.sns.util.fragments

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Intercept and redirect all fragment results to a selected parent fragment.
 *
 * When you install this interceptor as you would normally set a Target or Result Fragment these results will get redirected.
 */
class FragmentResultInterceptor private constructor(
    private val targetFragment: Fragment
) : FragmentManager.FragmentLifecycleCallbacks(), DefaultLifecycleObserver {
    /**
     * The constructor is private, so install() is the only way to create an interceptor.
     */
    companion object {
        @JvmStatic
        fun install(targetFragment: Fragment) {
            val interceptor: FragmentResultInterceptor = FragmentResultInterceptor(targetFragment)
            // false = not recursive: only fragments added directly to each manager are seen.
            targetFragment.parentFragmentManager.registerFragmentLifecycleCallbacks(interceptor, false)
            targetFragment.childFragmentManager.registerFragmentLifecycleCallbacks(interceptor, false)
            // Observing the target's lifecycle lets onDestroy unregister when the target goes
            // away.
            targetFragment.lifecycle.addObserver(interceptor)
        }
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f.targetRequestCode == 0) {
            return
        }
        f.targetFragment?.also {
            if (it != targetFragment) {
                // Another target is already set; the logger tag is computed but not used
                this.javaClass.simpleName.take(23)
            }
        }
        // This is the main trick.
        // We set our target to the fragment we are catching.
        // This might be any children fragment.
        f.setTargetFragment(targetFragment, f.targetRequestCode)
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        // Clear the redirected target before the state is saved
        if (f.targetFragment == targetFragment) {
            f.setTargetFragment(null, f.targetRequestCode)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        targetFragment.parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }
}
