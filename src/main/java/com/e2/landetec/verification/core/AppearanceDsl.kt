/*
 * Top-level helpers that each create a fresh builder for one appearance section, run the caller's
 * lambda with that builder as receiver, and return the result of build(). The configure methods of
 * AppearanceBuilder delegate to them.
 */
package com.e2.landetec.verification.core

import com.e2.landetec.verification.core.VerificationConfiguration.Appearance.Colors
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance.Icons
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance.PrimaryButton
import com.e2.landetec.verification.core.VerificationConfiguration.Appearance.Typography

/**
 * Each call starts from a new ColorsBuilder, so any property the block does not set comes out null
 * rather than carrying over from an earlier Colors.
 */
fun buildColors(block: Colors.ColorsBuilder.() -> Unit): Colors {
    val builder = Colors.ColorsBuilder()
    builder.block()
    return builder.build()
}

fun buildIcons(block: Icons.IconsBuilder.() -> Unit): Icons {
    val builder = Icons.IconsBuilder()
    builder.block()
    return builder.build()
}

fun buildPrimaryButton(block: PrimaryButton.PrimaryButtonBuilder.() -> Unit): PrimaryButton {
    val builder = PrimaryButton.PrimaryButtonBuilder()
    builder.block()
    return builder.build()
}

fun buildTypography(block: Typography.TypographyBuilder.() -> Unit): Typography {
    val builder = Typography.TypographyBuilder()
    builder.block()
    return builder.build()
}
