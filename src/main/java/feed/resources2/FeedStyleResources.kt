/*
 * Gives each FeedStyleSource style id a fixed value, taking six from ReportResources and two from
 * ReportAttributes.
 */
package feed.resources2

import resources.ReportAttributes
import resources.ReportResources

internal object FeedStyleResources : FeedStyleSource {

    override val titleStyleRes: Int = ReportResources.titleStyle
    /**
     * Body and icon styles come from ReportAttributes, unlike the six other styles here, which
     * come from ReportResources.
     */
    override val bodyStyleRes: Int = ReportAttributes.bodyStyle
    override val captionStyleRes: Int = ReportResources.captionStyle
    override val linkStyleRes: Int = ReportResources.linkStyle
    override val buttonStyleRes: Int = ReportResources.buttonStyle
    override val iconStyleRes: Int = ReportAttributes.iconStyle
    override val dividerStyleRes: Int = ReportResources.dividerStyle
    override val shadowStyleRes: Int = ReportResources.shadowStyle
}
