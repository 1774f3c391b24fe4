/*
 * Stores one SavedStateHandle per ViewModel in a WeakHashMap, so an entry can be dropped once its
 * model is only weakly reachable; reading for a model that was never set returns null.
 */
package com.selvetor.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateHandleDelegateProperty : ReadWriteProperty<ViewModel, SavedStateHandle?> {

    private val handlesByModel: MutableMap<ViewModel, SavedStateHandle?> = WeakHashMap()

    override fun getValue(thisRef: ViewModel, property: KProperty<*>): SavedStateHandle? =
        handlesByModel[thisRef]

    override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: SavedStateHandle?) {
        handlesByModel[thisRef] = value
    }
}
