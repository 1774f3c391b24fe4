/*
 * Builds a banner's render data from a DomainMercuryMessage. It returns null when the message is
 * not a web presentation or lacks a local assets path, a first display or an asset reference. The
 * image path joins the local assets directory with the asset's key file name. The click URL
 * prefers the display's action URL over the message's presentation URL.
 */
package app.model

data class BannerRenderModel(
    val messageId: String,
    val campaignId: String?,
    val displayId: String,
    val imagePath: String,
    val webAppUrl: String,
    val navigationUrl: String?,
    val targetRoute: String?,
    val targetUrl: String?,
    val displayDetails: DisplayDetails,
    val offerType: OfferType2?,
) {
    companion object {
        fun fromMessage(message: DomainMercuryMessage): BannerRenderModel? {
            if (!message.isWebPresentation()) return null
            val localAssetsPath = message.presentationLocalAssetsPath ?: return null
            val displayDetails = message.firstDisplay() ?: return null
            val assetReference = displayDetails.assetReference ?: return null
            val webAppUrl = message.presentationWebAppUrl
            // For example, id a1, hash ff and type .png give <assetsPath>/a1-ff.png.
            val imagePath = localAssetsPath.resolve(assetReference.toAssetKey()).toString()
            // Blank URLs count as absent, so navigationUrl is null when both are blank, while
            // targetUrl keeps the action URL as it is.
            val navigationUrl =
                displayDetails.onClickAction.url?.takeIf {
                    it.isNotBlank()
                } ?: message.presentationUrl.takeIf { it.isNotBlank() }

            return BannerRenderModel(
                messageId = message.messageId,
                campaignId = message.campaign?.campaignId,
                displayId = displayDetails.displayId,
                imagePath = imagePath,
                webAppUrl = webAppUrl,
                navigationUrl = navigationUrl,
                targetRoute = displayDetails.onClickAction.targetRoute,
                targetUrl = displayDetails.onClickAction.url,
                displayDetails = displayDetails,
                offerType = message.offer.offerType,
            )
        }
    }
}
