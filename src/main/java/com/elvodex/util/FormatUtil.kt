package com.elvodex.util

/**
 * Number formatting for labels. No file held it; written from its caller (BoostStateProvider, which
 * shows a boost pack's multiplier, e.g. "2" or "1.5").
 */
object FormatUtil {
    /** A whole multiplier drops its fraction (2.0 -> "2"); any other keeps it (1.5 -> "1.5"). */
    fun formatMultiplier(multiplier: Float): String =
        if (multiplier % 1f == 0f) multiplier.toInt().toString() else multiplier.toString()
}
