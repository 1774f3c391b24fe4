/*
 * Assembles a User-Agent value from the app name, app version, Android release, device name and
 * screen size. It then replaces characters outside printable ASCII so the value can be sent as a
 * header. The helpers read the package manager, Build constants and the default display, and
 * buildUserAgent feeds their results into sanitizeHeaderValue. createUserAgent only forwards to
 * buildUserAgent, and joinAuthToken handles auth header text separately.
 */
package app.useragent

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import app.platform.version.AndroidReleaseMapper
import java.util.Locale
import okio.Buffer

/**
 * Builds the User-Agent header value and joins auth header parts.
 */
object UserAgentBuilder {
    /**
     * Builds the User-Agent string with the pattern
     * `{appName}/{version} Android/{androidVer} ({deviceName}; resolution {WxH}){additionalInfo}`.
     */
    fun buildUserAgent(context: Context, appName: String, additionalUserAgentInformation: String): String {
        // A null version from getAppVersion is formatted by %s as the text null.
        val uA = "%s/%s Android/%s (%s; resolution %s)%s".format(
            appName,
            getAppVersion(context),
            AndroidReleaseMapper.resolveVersion(),
            getDeviceName(),
            getScreenResolution(context),
            additionalUserAgentInformation
        )
        return sanitizeHeaderValue(uA)
    }

    /**
     * Returns the input unchanged when every character lies between 32 and 126. Otherwise it
     * rebuilds the string with each other code point replaced by one '?'; for example, 'Café'
     * becomes 'Caf?'.
     */
    fun sanitizeHeaderValue(value: String): String {
        var sanitized = value
        for (i in value.indices) {
            val codePoint = value.codePointAt(i)
            if (codePoint <= 31 || codePoint >= 127) {
                // Replace characters outside printable ASCII with question marks.
                val buffer = Buffer()
                buffer.writeUtf8(value, 0, i)
                var j = i
                while (j < value.length) {
                    val cp = value.codePointAt(j)
                    buffer.writeUtf8CodePoint(if (cp <= 31 || cp >= 127) '?'.code else cp)
                    // Stepping by code point means a surrogate pair yields a single '?' rather
                    // than two.
                    j += Character.charCount(cp)
                }
                sanitized = buffer.readUtf8()
                break
            }
        }
        return sanitized
    }

    fun capitalize(s: String?): String {
        // Null or empty input yields an empty string, and only the first character is uppercased.
        if (s.isNullOrEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /** Returns the app's version name, or null if the package is not found. */
    fun getAppVersion(context: Context): String? {
        var pInfo: PackageInfo? = null
        try {
            pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }

        return pInfo?.versionName
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // This case-sensitive check compares against the uppercased maker, so a model that already
        // starts with it is not prefixed again.
        return if (model.startsWith(manufacturer.uppercase(Locale.getDefault()))) {
            capitalize(model)
        } else {
            capitalize(manufacturer) + " " + model
        }
    }

    fun getScreenResolution(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    fun joinAuthToken(authToken: String, authHeaderInfo: String): String {
        // A token that already contains a comma is returned as is; otherwise the extra info is
        // appended with no separator.
        return if (authToken.contains(",")) {
            authToken
        } else {
            authToken + authHeaderInfo
        }
    }

    /**
     * Entry point taking any [Context], app name, and additional UA suffix.
     */
    fun createUserAgent(
        context: Context,
        appName: String,
        additionalUserAgentInformation: String
    ): String = buildUserAgent(context, appName, additionalUserAgentInformation)
}
