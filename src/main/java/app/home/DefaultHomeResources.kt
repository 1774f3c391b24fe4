/*
 * A single shared object supplies the home screen's resource ids, each copied from the matching
 * ReportResources value.
 */
package app.home

import ai.ReportResources

/** Default resource ids for the home screen. */
data object DefaultHomeResources : HomeResources {
    /**
     * labelRes, titleRes and iconRes are not in HomeResources, so callers reach them only through
     * this object's own type.
     */
    val labelRes: Int = ReportResources.homeLabel

    val titleRes: Int = ReportResources.homeTitle

    override val descriptionRes: Int = ReportResources.homeDescription

    val iconRes: Int = ReportResources.homeIcon

    override val actionRes: Int = ReportResources.homeAction

    override val colorRes: Int = ReportResources.homeColor

    override val imageRes: Int = ReportResources.homeImage
}
