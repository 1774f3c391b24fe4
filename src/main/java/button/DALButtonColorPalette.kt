/*
 * Groups the per-state colors for a button's foreground, background and border.
 */
package button

data class DALButtonColorPalette(
    val foreground: DALButtonColors,
    val background: DALButtonColors,
    val border: DALButtonColors,
)
