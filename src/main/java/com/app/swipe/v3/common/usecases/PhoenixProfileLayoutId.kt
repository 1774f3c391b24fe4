/*
 * Supplies a fixed layout ID of 4 to the shared layout-config filtering.
 */
package com.app.swipe.v3.common.usecases

class PhoenixProfileLayoutId : GetProfileLayoutConfigUseCase() {
    override fun getLayoutId(): Int = 4
}
