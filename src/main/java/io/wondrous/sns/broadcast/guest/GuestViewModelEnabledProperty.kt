/*
 * Property delegate that passes each assigned Boolean, even an unchanged one, to
 * getAudioVolumeUseCase.setEnabled. The initial value is never passed.
 */
package io.wondrous.sns.broadcast.guest

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class GuestViewModelEnabledProperty(private val viewModel: GuestViewModel, initialValue: Boolean)
    : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        val enabled = newValue
        viewModel.getAudioVolumeUseCase.setEnabled(enabled)
    }
}
