/*
 * Pairs a more-sites decision with its local assets directory and a web app URL built from that
 * directory and the decision's click route.
 */
package app.model

import java.nio.file.Path

data class DomainMoreSitesAd(
    val assetsPath: Path,
    val moreSitesDecision: DomainMoreSitesDecision,
    val webAppUrl: String
) {
    companion object {
        fun create(assetsPath: Path, moreSitesDecision: DomainMoreSitesDecision): DomainMoreSitesAd? {
            // A missing decision, click action or route reaches buildFileUri as null; a null
            // result makes create return null rather than an ad without a URL.
            val webAppUrl = buildFileUri(
                assetsPath,
                moreSitesDecision.decision?.onClickAction?.targetRoute
            ) ?: return null
            return DomainMoreSitesAd(
                assetsPath = assetsPath,
                moreSitesDecision = moreSitesDecision,
                webAppUrl = webAppUrl
            )
        }
    }
}
