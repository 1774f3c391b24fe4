package com.aa.swipe.rive.ui

import app.rive.runtime.kotlin.core.FileAssetLoader

/**
 * The loader that supplies the assets a Rive file references, handed to rememberRiveSpec.
 * No file held it; written from its callers (BoostActiveViewModel, BoostActivePage).
 */
class AssetLoader(val assetLoader: FileAssetLoader)
