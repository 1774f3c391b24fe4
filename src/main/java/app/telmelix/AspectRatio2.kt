package app.telmelix

/**
 * Width-to-height ratios the photo studio crops and lays out photo cards in.
 * [value] is the numeric ratio (width / height); [ratio] reads the same number.
 */
enum class AspectRatio2(val value: Float) {
    _2x3(2f / 3f),
    _3x4(3f / 4f),
    _4x5(4f / 5f),
    _1x1(1f);

    val ratio: Float get() = value
}
