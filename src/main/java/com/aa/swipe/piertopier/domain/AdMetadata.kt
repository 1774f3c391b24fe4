package com.aa.swipe.piertopier.domain

/**
 * The showcase side of the Mercury facade: [InterstitialManager] extends it, and the DI module
 * hands the facade out as a [DeferredShowcaseSource].
 */
interface AdMetadata : DeferredShowcaseSource
