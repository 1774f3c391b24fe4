/*
 * Entry points that create a fresh builder, run the caller's block on it and call build, so
 * invalid settings throw at once.
 */
package app.facecheck

public inline fun buildFaceCheckConfiguration(
    block: FaceCheckConfiguration.Builder.() -> Unit,
): FaceCheckConfiguration =
    FaceCheckConfiguration.Builder().apply(block).build()

public fun buildIcons(
    block: FaceCheckConfiguration.Icons.IconsBuilder.() -> Unit,
): FaceCheckConfiguration.Icons =
    FaceCheckConfiguration.Icons.IconsBuilder().apply(block).build()
