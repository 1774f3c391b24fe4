/*
 * Shortcut that builds an injected banner view model from a render model.
 */
package app.mercury2

import app.model.BannerRenderModel

fun BannerRenderModel.toMercuryBannerViewModel() = MercuryBannerViewModel.create(this)
