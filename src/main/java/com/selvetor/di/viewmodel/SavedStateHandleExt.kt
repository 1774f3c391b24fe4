/*
 * Attaches a SavedStateHandle to every ViewModel through one shared delegate and offers property
 * delegates that read and write that handle under the property's name. Any delegate access throws
 * until the handle has been assigned, which the factory does only after the model is constructed.
 */
package com.selvetor.di.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A single instance backs stateHandle for all ViewModels, so its one map holds every model's
 * handle.
 */
private val stateHandleDelegate = SavedStateHandleDelegateProperty()
var ViewModel.stateHandle: SavedStateHandle? by stateHandleDelegate

fun <T : ViewModel, V : Any?> savedState(defaultValue: V? = null): ReadWriteProperty<T, V> =
    object : ReadWriteProperty<T, V> {

        override fun getValue(thisRef: T, property: KProperty<*>): V {
            @Suppress("UNCHECKED_CAST")
            return (thisRef.requireStateHandle(property).get<V>(property.name) ?: defaultValue) as V
        }

        override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
            thisRef.requireStateHandle(property)[property.name] = value
        }
    }


fun <T : ViewModel, V : Any?> savedStateWithDefault(defaultValue: V): ReadWriteProperty<T, V> =
    object : ReadWriteProperty<T, V> {

        override fun getValue(thisRef: T, property: KProperty<*>): V {
            @Suppress("UNCHECKED_CAST")
            return (thisRef.requireStateHandle(property).get<V>(property.name) ?: defaultValue) as V
        }

        override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
            thisRef.requireStateHandle(property)[property.name] = value
        }
    }

/**
 * Throws IllegalStateException via error when no handle is set, for example inside a constructor
 * or init block before the factory assigns one.
 */
private fun ViewModel.requireStateHandle(property: KProperty<*>): SavedStateHandle =
    stateHandle ?: error(
        """
                SavedStateHandle is not available. 
                 This may be caused by:
                   * $this was not injected using ${SavedStateTypedViewModelFactory::class.java}
                   * ${property.name} is accessed from constructor, property initialization or init block but
                      savedState() properties can only be accessed after instance initialization is complete. 
                      Try deferring access to ${property.name} until after initialization is complete
                """.trimIndent()
    )
