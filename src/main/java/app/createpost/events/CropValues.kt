/*
 * Holds scaled crop offsets and a zoom; the defaults are zero offset and zoom 1.
 */
package app.createpost.events

data class CropValues(
    val xScaled: Float = 0f,
    val yScaled: Float = 0f,
    val zoom: Float = 1f
)
