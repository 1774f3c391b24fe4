@file:JvmName("ViewFinderKt")

package com.meetme.util.android

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.ReadOnlyProperty

/**
 * Attempts to retrieve a [Lifecycle] from the context.
 * Can return `null` if any type of lifecycle cannot be retrieved.
 *
 * @see findLifecycle
 */
fun lifecycleOf(context: Any): Lifecycle? = findLifecycle(context)

/**
 * A public method to find a view based on the context it exists in.
 * Returns the view or `null` if it is not found, and throws if the target type is not supported.
 *
 * @see findViewInTarget
 */
fun <T : View> findView(target: Any, @IdRes viewId: Int): T? = findViewInTarget(target, viewId)

/**
 * Attempts to retrieve a [Lifecycle] from the [target] context.
 * Can return `null` if any type of lifecycle cannot be retrieved.
 *
 * Implement [LifecycleOwner] in your custom context to support your type.
 */
internal fun findLifecycle(target: Any): Lifecycle? = when (target) {
    is Fragment -> target.viewLifecycleOwnerLiveData.value?.lifecycle
    is LifecycleOwner -> target.lifecycle
    else -> null
}
/**
 * Retrieves a [View] from the target that may contain it.
 * Returns `null` if the [viewId] is not found in this context; throws if the target type
 * is not supported or a fragment has no view.
 */
private fun <T : View> findViewInTarget(target: Any, @IdRes viewId: Int): T? = when (target) {
    is Activity -> target.findViewById(viewId)
    is Dialog -> target.findViewById(viewId)
    is Fragment -> {
        // A fragment has a view only between onCreateView() and onDestroyView(). Outside that
        // window the lookup throws instead of returning null, so a missing view tree is never
        // confused with an id that is simply absent. Lazily bound properties must therefore be
        // first read while the view exists.
        val view = target.view ?: throw IllegalStateException(
            " Cannot find inner views when getView() is null, i.e., before onCreateView(), " +
                    "after onDestroyView(), or when onCreateView() returns null."
        )
        // Searches only this fragment's own view tree, so ids that live elsewhere in the hosting
        // activity return null.
        view.findViewById(viewId)
    }
    is RecyclerView.ViewHolder -> target.itemView.findViewById(viewId)
    is View -> target.findViewById(viewId)
    else -> throw IllegalStateException(
        "Unable to find views for this class: " +
                "{targetClass = ${target::class.java.canonicalName}}."
    )
}

/**
 * Binds the view at [id] inside this [ViewGroup] as a view of type [T]
 *
 * @return View of type [T]
 */
fun <T : View> ViewGroup.viewId(@IdRes id: Int): ReadOnlyProperty<Any, T> = ViewBinding(id)

/**
 * Binds the view at [id] inside this [Fragment] as a view of type [T]
 *
 * @return View of type [T]
 */
fun <T : View> Fragment.viewId(@IdRes id: Int): ReadOnlyProperty<Any, T> = ViewBinding(id)

/**
 * Binds the view at [id] inside this [RecyclerView.ViewHolder] as a view of type [T]
 *
 * @return View of type [T]
 */
fun <T : View> RecyclerView.ViewHolder.viewId(@IdRes id: Int): ReadOnlyProperty<Any, T> = ViewBinding(id)

/** [viewId] of a [Fragment]. */
fun <T : View> Fragment.bindFragmentId(@IdRes id: Int): ReadOnlyProperty<Any, T> = viewId(id)

/** [viewId] of a [ViewGroup]. */
fun <T : View> ViewGroup.bindViewGroupId(@IdRes id: Int): ReadOnlyProperty<Any, T> = viewId(id)

/** [viewId] of a [RecyclerView.ViewHolder]. */
fun <T : View> RecyclerView.ViewHolder.bindRecyclerViewId(@IdRes id: Int): ReadOnlyProperty<Any, T> = viewId(id)

fun <T : View> Fragment.bindView(@IdRes id: Int): ReadOnlyProperty<Any, T> = viewId(id)

fun <T : View> RecyclerView.ViewHolder.bindView(@IdRes id: Int): ReadOnlyProperty<Any, T> = viewId(id)

@JvmName("bindFragmentIdOf")
fun <T : View> bindFragmentId(fragment: Fragment, @IdRes id: Int): ReadOnlyProperty<Any, T> = fragment.viewId(id)

@JvmName("bindRecyclerViewIdOf")
fun <T : View> bindRecyclerViewId(holder: RecyclerView.ViewHolder, @IdRes id: Int): ReadOnlyProperty<Any, T> = holder.viewId(id)

@JvmName("bindViewGroupIdOf")
fun <V : ViewGroup, T : View> bindViewGroupId(viewGroup: V, @IdRes id: Int): ReadOnlyProperty<Any, T> = viewGroup.viewId(id)
