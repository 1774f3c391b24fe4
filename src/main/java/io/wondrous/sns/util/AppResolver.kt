/*
 * Checks whether a package is installed by asking PackageManager for its info.
 * NameNotFoundException or a null package manager both give false.
 */
package io.wondrous.sns.util

import android.content.Context
import android.content.pm.PackageManager

import javax.inject.Inject

class AppResolver @Inject constructor(private val context: Context) {
    companion object {
        private val TAG = AppResolver::class.java.simpleName
    }

    /**
     * Zero flags request only the basic package info.
     */
    private var packageInfoFlags = 0

    fun isPackageInstalled(packageName: String): Boolean {
        try {
            if (context.packageManager != null) {
                context.packageManager.getPackageInfo(packageName, packageInfoFlags)
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Silently fail
        }

        return false
    }
}
