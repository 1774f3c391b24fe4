/*
 * When invoked, asks the fragment's notifyClientLauncher to request permission.
 */
package com.app.swipe.swiper.view

class NotifyClientLambda(private val fragment: SwiperFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.notifyClientLauncher.requestPermission()
    }
}
