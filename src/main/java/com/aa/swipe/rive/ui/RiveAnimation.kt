package com.aa.swipe.rive.ui

import app.rive.runtime.kotlin.core.FileAssetLoader

/**
 * A Rive animation ready to show: the loader that supplies the assets its file references.
 * No file held it; written from its caller (BoostActiveViewModel).
 */
class RiveAnimation(val assetLoader: FileAssetLoader)
