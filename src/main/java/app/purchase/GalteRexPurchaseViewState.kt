/*
 * Immutable purchase screen state whose defaults are the default header, the purchase title string
 * and a default-constructed CoreValue.
 */
package app.purchase

import androidx.annotation.StringRes
import consumables.CoreValue
import resources.ReportResources
import galterex.GalteRexHeaderType

data class GalteRexPurchaseViewState(
    val headerType: GalteRexHeaderType = GalteRexHeaderType.DefaultHeader,
    @StringRes val toolbarTitleRes: Int = ReportResources.galteRexPurchaseTitle,
    val consumablesViewState: CoreValue = CoreValue(),
)
