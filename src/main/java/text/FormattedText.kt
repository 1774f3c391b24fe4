package text

import android.text.Spanned

/**
 * Text already parsed into spans (e.g. from HTML), kept for display as is.
 * No file held it; written from its caller (BoostActiveViewModel).
 */
data class FormattedText(val text: Spanned)
