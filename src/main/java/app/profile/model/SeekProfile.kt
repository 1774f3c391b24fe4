package app.profile.model

/**
 * The height preferences a user enters to indicate their ideal match range.
 */
interface SeekProfile {
    /**
     * Heights are in centimetres. Nothing here requires lower to be at most upper.
     */
    val lowerHeightCm: Float
    val upperHeightCm: Float
}
