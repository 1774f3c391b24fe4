/*
 * Emits a view's screen rectangle at subscription and again after each layout change.
 */
@file:JvmName("RxViewUtils")
@file:JvmMultifileClass

package com.meetme.utils.rxjava

import android.graphics.Rect
import android.view.View

import com.jakewharton.rxbinding3.view.ViewLayoutChangeEvent
import com.jakewharton.rxbinding3.view.layoutChangeEvents

import io.reactivex.Observable

/**
 * ビューの絶対座標を通知します。 Activityなどのスクロール等動く座標を考慮してください。
 *
 */
fun View.locationOnScreen(): Observable<Rect> {
    return layoutChangeEvents()
        .distinctUntilChanged()
        .map(ViewLayoutChangeEvent::view)
        .startWith(this)
        .map(LocationOnScreen())
        .distinctUntilChanged()
}
