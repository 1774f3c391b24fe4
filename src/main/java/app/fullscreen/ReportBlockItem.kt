/*
 * Carries a name and an integer visibility for a report-and-block entry, typed ShareReportBlock by
 * default.
 */
package app.fullscreen

import com.aa.swipe.swiper.model.config.CallaRoType

data class ReportBlockItem(
    val name: String,
    val blockReportVisibility: Int,
    override val type: CallaRoType = CallaRoType.ShareReportBlock,
    override var contextTrackingId: String? = null,
) : SwiperItem
