package app.telmelix.upload

/**
 * Image compression settings for uploads.
 * Quality falls linearly from 1.0 at [noCompressionMaxDimension] to [qualityAtMaxDimension] at [maxDimension].
 */
data class UploadImageEncodingConfig(
    val maxDimension: Int,
    val noCompressionMaxDimension: Int = 1_500,
    val qualityAtMaxDimension: Float = 0.85f,
) {
    fun qualityForDimension(forMaxDimension: Int): Float {
        if (forMaxDimension <= noCompressionMaxDimension) return 1.0f
        if (forMaxDimension >= maxDimension) return qualityAtMaxDimension
        // The early returns keep the divisor positive. With a 1500 floor, a 3000 max and 0.85
        // quality, 2250 gives t = 0.5 and quality 0.925.
        val t = (forMaxDimension - noCompressionMaxDimension).toFloat() /
            (maxDimension - noCompressionMaxDimension).toFloat()
        return 1.0f - t * (1.0f - qualityAtMaxDimension)
    }

    companion object
}
