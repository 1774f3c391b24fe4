/*
 * Supplies the intro sheet's seven resource ids as a singleton. Six ids come from ReportResources
 * and the image id from AppResources, and each is read once when the object is first initialised.
 */
package app.intro

import app.resources.AppResources
import app.resources.ReportResources

data object DefaultIntroSheetResources : IntroSheetResources {
    override val title: Int = ReportResources.titleRes

    override val description: Int = ReportResources.descriptionRes

    override val primaryButtonRes: Int = ReportResources.primaryButtonRes

    override val secondaryButtonRes: Int = ReportResources.secondaryButtonRes

    override val tertiaryButtonRes: Int = ReportResources.tertiaryButtonRes

    override val extraRes: Int = ReportResources.extraRes

    override val imageRes: Int = AppResources.imageRes
}
