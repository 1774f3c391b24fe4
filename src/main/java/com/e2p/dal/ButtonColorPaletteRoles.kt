package com.e2p.dal

/**
 * Stable entry point for button color palette roles.
 */
object ButtonColorPaletteRoles {
    /**
     * Typed as the interface so callers never depend on the nested objects.
     */
    val primary: ButtonColorPaletteRole = Primary
    val tonal: ButtonColorPaletteRole = Tonal

    object Primary : ButtonColorPaletteRole

    object Tonal : ButtonColorPaletteRole
}
