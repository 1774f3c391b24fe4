/*
 * Runs a receiver lambda on a new ModalBuilder, then returns the result of its build().
 */
package io.wondrous.sns.fragment

import android.content.Context

fun Context.modalDialog(block: ModalBuilder.() -> Unit) = ModalBuilder(this)
    .apply(block)
    .build()
