package app.telmelix.upload2

import app.telmelix.crop.NormalizedRect

/** Formats a NormalizedRect as a compact string for logging: "NormalizedRect(left=0.100, top=0.200, width=0.300, height=0.400)" */
fun NormalizedRect.describe(): String =
    "NormalizedRect(left=%.3f, top=%.3f, width=%.3f, height=%.3f)".format(left, top, width, height)
