/*
 * Describes one payment option shown as a tab: its payment type, icon, tab and continue labels,
 * and the fragment that renders it. The nested Factory builds screens from implementation types.
 */
package io.wondrous.sns.payments

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.data.model.payments.PaymentTypeScreenImplType

interface PaymentScreen {

    fun type(): PaymentType

    /**
     * Defaults to the implementing class's simple name, so instances of the same class share one
     * tag.
     */
    fun fragmentTag(): String {
        return javaClass.simpleName
    }

    @DrawableRes
    fun tabIconId(): Int

    @StringRes
    fun tabTextId(): Int

    @StringRes
    fun continueTextId(): Int

    fun createFragment(): Fragment

    interface Factory {

        fun create(type: PaymentTypeScreenImplType): PaymentScreen?
    }
}
