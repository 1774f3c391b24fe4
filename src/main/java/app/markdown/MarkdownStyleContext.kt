/*
 * Carries the base text style and default color used in span conversion; equality and hashing
 * cover both fields, so contexts built from equal inputs compare equal.
 */
package app.markdown

import app.designtokens2.ColorToken
import androidx.compose.ui.text.TextStyle

public class MarkdownStyleContext(
  public val baseTypography: TextStyle,
  private val defaultColor: ColorToken,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MarkdownStyleContext) return false

    if (baseTypography != other.baseTypography) return false
    if (defaultColor != other.defaultColor) return false

    return true
  }

  override fun hashCode(): Int {
    var result = baseTypography.hashCode()
    // The 31 multiplier makes the hash depend on the order of the two fields.
    result = 31 * result + defaultColor.hashCode()
    return result
  }

  override fun toString(): String =
    "MarkdownStyleContext(baseTypography=$baseTypography, defaultColor=$defaultColor)"
}
