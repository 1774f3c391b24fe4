/*
 * Describes a visual appearance as a tree: Appearance bundles Colors, Typography, PrimaryButton
 * and Icons, and PrimaryButton and Typography in turn hold TextStyle values. Each type has a
 * nested builder whose setters store a value and return the builder for chaining, while the
 * configure methods build a section from a lambda and hand it to the matching setter. Calling
 * build() copies the builder's current fields into a new read-only object. AppearanceBuilder
 * starts every section from its builder's defaults, so sections left untouched are still present.
 * createDefault fills in a fixed set of colors and button settings on top of those defaults.
 */
package com.e2.landetec.verification.core

import android.graphics.Color
import com.e2.landetec.verification.core.TextStyle.TextStyleBuilder
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance.Colors.ColorsBuilder
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance.Icons.IconsBuilder
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance.PrimaryButton.PrimaryButtonBuilder
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance.Typography.TypographyBuilder
import java.io.Serializable

/**
 * Declares no state of its own here and only scopes the Appearance types; unlike them, it does not
 * implement Serializable.
 */
class VerificationConfiguration {
    /**
     * All four sections have non-null types, so code reading an Appearance checks only for null
     * values inside a section, not for a missing section.
     */
    class Appearance(val colors: Colors,
                     val typography: Typography,
                     val primaryButton: PrimaryButton,
                     val icons: Icons): Serializable {
        class AppearanceBuilder {
            /**
             * Each section starts as the result of an untouched builder. Colors and Icons have
             * every value null, PrimaryButton has null colors and radius plus an all-null
             * TextStyle, and Typography resolves its fallbacks as described at its build().
             */
            private var colors: Colors = ColorsBuilder().build()

            private var typography: Typography = TypographyBuilder().build()

            private var primaryButton: PrimaryButton = PrimaryButtonBuilder().build()

            private var icons: Icons = IconsBuilder().build()

            fun setColors(colors: Colors): AppearanceBuilder {
                this.colors = colors
                return this
            }

            /**
             * Replaces the whole Colors section rather than merging into it. For example, a block
             * that sets only surface leaves the other five colors null, even if setColors was
             * called with them earlier.
             */
            fun configureColors(block: ColorsBuilder.() -> Unit): AppearanceBuilder {
                return setColors(buildColors(block))
            }

            fun setIcons(icons: Icons): AppearanceBuilder {
                this.icons = icons
                return this
            }

            fun configureIcons(block: IconsBuilder.() -> Unit): AppearanceBuilder {
                return setIcons(buildIcons(block))
            }

            fun setPrimaryButton(primaryButton: PrimaryButton): AppearanceBuilder {
                this.primaryButton = primaryButton
                return this
            }

            /**
             * Like configureColors, this rebuilds the whole button from a fresh builder, so an
             * earlier textStyle is replaced by the all-null default unless the block sets one.
             */
            fun configurePrimaryButton(block: PrimaryButtonBuilder.() -> Unit): AppearanceBuilder {
                return setPrimaryButton(buildPrimaryButton(block))
            }

            fun setTypography(typography: Typography): AppearanceBuilder {
                this.typography = typography
                return this
            }

            fun configureTypography(block: TypographyBuilder.() -> Unit): AppearanceBuilder {
                return setTypography(buildTypography(block))
            }

            /**
             * Passes the four sections by reference, so building twice from the same builder gives
             * two Appearance objects that share the same section instances.
             */
            fun build(): Appearance {
                return Appearance(
                    colors,
                    typography,
                    primaryButton,
                    icons,
                )
            }
        }

        /**
         * The two colors and the radius are nullable, while textStyle always has a value, so only
         * its inner fields can be absent.
         */
        class PrimaryButton(
            val backgroundColor: Int?,
            val textColor: Int?,
            val textStyle: TextStyle,
            val cornerRadiusDp: Float?,
        ) : Serializable {
            class PrimaryButtonBuilder {
                private var backgroundColor: Int? = null
                private var textColor: Int? = null
                /**
                 * Defaults to a TextStyle with all fields null rather than to null, which keeps
                 * the built PrimaryButton's textStyle non-null.
                 */
                private var textStyle: TextStyle = TextStyleBuilder().build()
                private var cornerRadiusDp: Float? = null

                fun setBackgroundColor(backgroundColor: Int?): PrimaryButtonBuilder {
                    this.backgroundColor = backgroundColor
                    return this
                }

                fun setTextColor(textColor: Int?): PrimaryButtonBuilder {
                    this.textColor = textColor
                    return this
                }

                fun setTextStyle(textStyle: TextStyle): PrimaryButtonBuilder {
                    this.textStyle = textStyle
                    return this
                }

                /**
                 * Passes the block to buildTextStyle and stores the result through setTextStyle,
                 * replacing any style set before.
                 */
                fun configureTextStyle(
                    block: TextStyleBuilder.() -> Unit,
                ): PrimaryButtonBuilder {
                    return setTextStyle(buildTextStyle(block))
                }

                /**
                 * Accepts only a non-null Float, so once set, the radius cannot be put back to
                 * null on this builder; the color setters, by contrast, accept null.
                 */
                fun setCornerRadiusDp(cornerRadiusDp: Float): PrimaryButtonBuilder {
                    this.cornerRadiusDp = cornerRadiusDp
                    return this
                }

                fun build(): PrimaryButton {
                    return PrimaryButton(
                        backgroundColor = backgroundColor,
                        textColor = textColor,
                        textStyle = textStyle,
                        cornerRadiusDp = cornerRadiusDp,
                    )
                }
            }
        }

        /**
         * Four text roles; after building, headingSecondary and link may be the very same
         * TextStyle objects as heading and body.
         */
        class Typography(
            val heading: TextStyle,
            val headingSecondary: TextStyle,
            val body: TextStyle,
            val link: TextStyle,
        ): Serializable {
            class TypographyBuilder {
                private var heading: TextStyle = TextStyleBuilder().build()

                /**
                 * Kept nullable, unlike heading and body, so build() can substitute the heading
                 * style while this is null.
                 */
                private var headingSecondary: TextStyle? = null

                private var body: TextStyle = TextStyleBuilder().build()

                /**
                 * Nullable for the same reason: build() uses body while no link style has been
                 * set.
                 */
                private var link: TextStyle? = null

                fun setHeading(heading: TextStyle): TypographyBuilder {
                    this.heading = heading
                    return this
                }

                /**
                 * The fallback for headingSecondary is chosen only when build() runs, so a heading
                 * set here is also what headingSecondary receives.
                 */
                fun configureHeading(block: TextStyleBuilder.() -> Unit): TypographyBuilder {
                    return setHeading(buildTextStyle(block))
                }

                fun setBody(body: TextStyle): TypographyBuilder {
                    this.body = body
                    return this
                }

                fun configureBody(block: TextStyleBuilder.() -> Unit): TypographyBuilder {
                    return setBody(buildTextStyle(block))
                }

                fun setLink(link: TextStyle): TypographyBuilder {
                    this.link = link
                    return this
                }

                fun configureLink(block: TextStyleBuilder.() -> Unit): TypographyBuilder {
                    return setLink(buildTextStyle(block))
                }

                // Secondary heading falls back to the heading style, link to the body style.
                fun build(): Typography {
                    // Example: if only configureBody is called, link and body refer to one
                    // TextStyle, and headingSecondary and heading both refer to the all-null
                    // TextStyle created with this builder.
                    return Typography(heading, headingSecondary ?: heading, body, link ?: body)
                }
            }
        }

        /**
         * Six optional color values stored as Int; a null entry means the builder was not given a
         * value for that role.
         */
        class Colors(
            val surface: Int?,
            val onSurface: Int?,
            val onSurfaceVariant: Int?,
            val secondary: Int?,
            val primaryContainer: Int?,
            val scrim: Int?,
        ): Serializable {
            /**
             * Every field starts null and every setter accepts null, so any color can be cleared
             * again before build().
             */
            class ColorsBuilder {
                private var surface: Int? = null

                private var onSurface: Int? = null

                private var onSurfaceVariant: Int? = null

                private var secondary: Int? = null

                private var primaryContainer: Int? = null

                private var scrim: Int? = null

                fun setSurface(surface: Int?): ColorsBuilder {
                    this.surface = surface
                    return this
                }

                fun setOnSurface(onSurface: Int?): ColorsBuilder {
                    this.onSurface = onSurface
                    return this
                }

                fun setOnSurfaceVariant(onSurfaceVariant: Int?): ColorsBuilder {
                    this.onSurfaceVariant = onSurfaceVariant
                    return this
                }

                fun setSecondary(secondary: Int?): ColorsBuilder {
                    this.secondary = secondary
                    return this
                }

                fun setPrimaryContainer(primaryContainer: Int?): ColorsBuilder {
                    this.primaryContainer = primaryContainer
                    return this
                }

                fun setScrim(scrim: Int?): ColorsBuilder {
                    this.scrim = scrim
                    return this
                }

                fun build(): Colors {
                    return Colors(
                        surface = surface,
                        onSurface = onSurface,
                        onSurfaceVariant = onSurfaceVariant,
                        secondary = secondary,
                        primaryContainer = primaryContainer,
                        scrim = scrim,
                    )
                }
            }
        }

        /**
         * Two optional Int values, both null when built from an untouched IconsBuilder.
         */
        class Icons(
            val success: Int?,
            val error: Int?,
        ): Serializable {
            class IconsBuilder {
                private var success: Int? = null

                private var error: Int? = null

                fun setSuccess(success: Int?): IconsBuilder {
                    this.success = success
                    return this
                }

                fun setError(error: Int?): IconsBuilder {
                    this.error = error
                    return this
                }

                fun build(): Icons {
                    return Icons(
                        success = success,
                        error = error,
                    )
                }
            }
        }

        companion object {
            /**
             * Sets all six colors and a primary button with a background color, a text color and a
             * corner radius of 24. Typography comes from an untouched TypographyBuilder, icons
             * stay at the AppearanceBuilder default with both values null, and the button's
             * textStyle is the all-null default.
             */
            fun createDefault(): Appearance {
                // Hex literals starting with 0xFF do not fit in a Kotlin Int and are therefore
                // typed as Long, so each one is converted with toInt(), which keeps the low 32
                // bits as a signed Int.
                return AppearanceBuilder()
                    .setColors(ColorsBuilder()
                        .setSurface(Color.WHITE)
                        .setOnSurface(0xFF0B0B0C.toInt())
                        .setOnSurfaceVariant(0xFF68686C.toInt())
                        .setSecondary(0xFF101EEF.toInt())
                        .setPrimaryContainer(0xFFF1F2FE.toInt())
                        .setScrim(Int.MIN_VALUE)
                        .build()
                    )
                    .setTypography(TypographyBuilder().build())
                    .setPrimaryButton(PrimaryButtonBuilder()
                        .setBackgroundColor(0xFF141651.toInt())
                        .setTextColor(Color.WHITE)
                        .setCornerRadiusDp(24f)
                        .build()
                    )
                    .build()
            }
        }
    }


}
