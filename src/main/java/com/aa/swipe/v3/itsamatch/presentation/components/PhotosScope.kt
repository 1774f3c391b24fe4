package com.aa.swipe.v3.itsamatch.presentation.components

/**
 * Receiver scope for the "It's a Match" hero composables.
 */
internal object PhotosScope
