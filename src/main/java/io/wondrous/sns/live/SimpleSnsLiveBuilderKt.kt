/*
 * Reads the installed app's version code and version name through PackageManager for the builder's
 * lazy defaults.
 */
package io.wondrous.sns.live

import android.content.Context
import android.os.Build

internal fun readAppVersionCode(context: Context): Long {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // longVersionCode exists only from API 28; older devices widen the int versionCode to Long.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        info.longVersionCode
    } else {
        info.versionCode.toLong()
    }
}

internal fun readAppVersionName(context: Context): String {
    // A null versionName becomes an empty string.
    return context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
