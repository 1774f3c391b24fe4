package app.telmelix.crop

/**
 * A crop rectangle in bitmap pixels. Travels between screens as a string "left,top,width,height"
 * ([getSource] writes it, [parse] reads it back).
 */
data class CropRegion(
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
) {
    val isEmpty: Boolean
        get() = width <= 0 || height <= 0

    fun getSource(): String = "$left,$top,$width,$height"

    companion object {
        /** Reads a [getSource] string; anything that isn't four integers gives null. */
        fun parse(source: String): CropRegion? {
            val parts = source.split(",").map { it.trim().toIntOrNull() ?: return null }
            if (parts.size != 4) return null
            return CropRegion(parts[0], parts[1], parts[2], parts[3])
        }
    }
}
