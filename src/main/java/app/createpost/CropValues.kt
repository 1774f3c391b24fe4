/*
 * Photo crop offset and zoom; the defaults give zero offset and a zoom of 1.
 */
package app.createpost

data class CropValues(
    val xScaled: Float = 0f,
    val yScaled: Float = 0f,
    val zoom: Float = 1f,
)
