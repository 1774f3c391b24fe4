package com.aa.swipe.v3.design.components.profile

/**
 * A lambda that always returns 0.
 */
object ZeroFloatSupplier : () -> Float {
  /**
   * This is a stateless object, so one shared instance serves every caller.
   */
  override operator fun invoke(): Float {
    return 0f
  }
}
