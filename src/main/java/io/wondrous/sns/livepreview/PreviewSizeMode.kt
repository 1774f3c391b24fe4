/*
 * Lists the two preview size modes, each holding a short text label.
 */
package io.wondrous.sns.livepreview

enum class PreviewSizeMode(private val description: String) {
    MID("mid"),
    LONG("long")
}
