/*
 * Adapts report-and-block data into a profile source with a fixed per-user key and an empty
 * element type.
 */
package app.discovery.sections

data class GenericReportBlockItem(
    private val userId: String,
    val reportBlockData: ReportBlockData,
    val elementTypeIndex: Int,
) : ProfilePhotoSource {
    override val position: Int get() = elementTypeIndex
    /**
     * Each user gets one such key, such as "u1-report-block".
     */
    override val key: String = "$userId-report-block"
    override val elementType: String = ""

    override fun toString(): String =
        "GenericReportBlockItem(userId=$userId, reportBlockData=$reportBlockData, elementTypeIndex=$elementTypeIndex)"
}
