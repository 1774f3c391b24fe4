/*
 * Declares the seven Int resource ids that an intro sheet displays.
 */
package app.intro

interface IntroSheetResources {
    val title: Int

    val description: Int

    val primaryButtonRes: Int

    val secondaryButtonRes: Int

    val tertiaryButtonRes: Int

    val extraRes: Int

    val imageRes: Int
}
