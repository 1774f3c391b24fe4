/*
 * Holds the settings for a face check (an Appearance, two drawable resource IDs grouped in Icons,
 * and a help URL), which are fixed once built. The constructors are private, so instances come
 * only from the nested builders. Their setters return the same builder so calls can chain, and
 * their build methods check the required values. Icons are built and checked as soon as
 * configureIcons runs, before Builder.build is reached.
 */
package app.facecheck

import androidx.annotation.DrawableRes
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance
import java.io.Serializable

public class FaceCheckConfiguration private constructor(
    public val appearance: Appearance,
    public val icons: Icons,
    public val helpUrl: String,
) : Serializable {

    public class Builder {
        /**
         * Defaults to Appearance.Default, so build never fails for it, while icons and helpUrl
         * start null and must be set before build.
         */
        @PublishedApi
        internal var appearance: Appearance = Appearance.Default

        @PublishedApi
        internal var icons: Icons? = null

        @PublishedApi
        internal var helpUrl: String? = null

        public fun setAppearance(appearance: Appearance): Builder =
            apply {
                this.appearance = appearance
            }

        /**
         * Builds a new Appearance from a fresh AppearanceBuilder and replaces the current one,
         * keeping nothing from an earlier setAppearance call.
         */
        public inline fun configureAppearance(
            block: Appearance.AppearanceBuilder.() -> Unit,
        ): Builder =
            setAppearance(Appearance.AppearanceBuilder().apply(block).build())

        public fun setHelpUrl(url: String): Builder =
            apply {
                this.helpUrl = url
            }

        public fun setIcons(icons: Icons): Builder =
            apply {
                this.icons = icons
            }

        /**
         * If the block leaves faceCheck or brandLogo unset, this call itself throws
         * IllegalArgumentException, rather than waiting for build.
         */
        public fun configureIcons(
            block: Icons.IconsBuilder.() -> Unit,
        ): Builder =
            setIcons(buildIcons(block))

        /**
         * Checks icons before helpUrl, so when both are missing the error names icons;
         * requireNotNull throws IllegalArgumentException.
         */
        public fun build(): FaceCheckConfiguration {
            val resolvedIcons = requireNotNull(icons) {
                "FaceCheckConfiguration requires icons. Call icons { faceCheck(R.drawable.your_icon) }."
            }
            val resolvedHelpUrl = requireNotNull(helpUrl) {
                "FaceCheckConfiguration requires a helpUrl. Call helpUrl(\"https://...\")."
            }

            return FaceCheckConfiguration(
                appearance = appearance,
                icons = resolvedIcons,
                helpUrl = resolvedHelpUrl,
            )
        }
    }

    public class Icons private constructor(
        @get:DrawableRes
        public val faceCheck: Int,
        @get:DrawableRes
        public val brandLogo: Int,
    ) : Serializable {

        public class IconsBuilder {
            @DrawableRes
            private var faceCheck: Int? = null

            @DrawableRes
            private var brandLogo: Int? = null

            public fun setFaceCheck(@DrawableRes faceCheck: Int): IconsBuilder =
                apply { this.faceCheck = faceCheck }

            public fun setBrandLogo(@DrawableRes brandLogo: Int): IconsBuilder =
                apply { this.brandLogo = brandLogo }

            /**
             * A later setter call overwrites an earlier one, and faceCheck is checked before
             * brandLogo.
             */
            public fun build(): Icons =
                Icons(
                    faceCheck = requireNotNull(faceCheck) {
                        "FaceCheckConfiguration.Icons requires a faceCheck drawable. Call faceCheck(R.drawable.your_icon)."
                    },
                    brandLogo = requireNotNull(brandLogo) {
                        "FaceCheckConfiguration.Icons requires a brandLogo drawable. Call brandLogo(R.drawable.your_logo)."
                    },
                )
        }
    }
}
