package emoji

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.provider.FontRequest
import androidx.emoji2.text.FontRequestEmojiCompatConfig

/**
 * The EmojiCompat setup: the emoji font is downloaded from the Google Play services font
 * provider, trusted by the signatures of the provider installed on the device. Where no provider
 * is installed the font load fails, which EmojiCompat reports to its init callback.
 */
class EmojiFontConfig(context: Context) : FontRequestEmojiCompatConfig(context, fontRequest(context)) {

    private companion object {
        const val PROVIDER_AUTHORITY = "com.google.android.gms.fonts"
        const val PROVIDER_PACKAGE = "com.google.android.gms"
        const val EMOJI_QUERY = "Noto Color Emoji Compat"

        fun fontRequest(context: Context): FontRequest =
            FontRequest(PROVIDER_AUTHORITY, PROVIDER_PACKAGE, EMOJI_QUERY, listOf(providerSignatures(context)))

        @SuppressLint("PackageManagerGetSignatures")
        @Suppress("DEPRECATION")
        fun providerSignatures(context: Context): List<ByteArray> =
            try {
                context.packageManager.getPackageInfo(PROVIDER_PACKAGE, PackageManager.GET_SIGNATURES)
                    .signatures?.map { it.toByteArray() }.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                emptyList()
            }
    }
}
