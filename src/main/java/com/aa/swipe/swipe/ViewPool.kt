/*
 * Keeps a reusable set of user card bindings plus one ad binding and one prompt binding, all
 * inflated by populate. User bindings move between the free list and the checked-out list:
 * checkOut takes the first free one and checkIn returns it. recycleAll pulls every checked-out
 * binding back and resets them. clear runs that reset, then drops all references so the next
 * populate inflates new views.
 */
package com.aa.swipe.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import logging.Logger

class ViewPool {
    companion object {
        private val TAG = ViewPool::class.java.name
    }

    private var adBindingWrapper: AdBindingWrapper? = null

    private var promptBindingWrapper: PromptBindingWrapper? = null

    /**
     * Free bindings; checkOut always takes from the front of this list.
     */
    private var bindings: MutableList<BindingWrapper> = mutableListOf()

    private var checkedOut: MutableList<BindingWrapper> = mutableListOf()

    /**
     * Returning a binding that is already free leaves one copy in the list and only logs.
     */
    fun checkIn(binding: BindingWrapper) {
        checkedOut.remove(binding)
        if (!bindings.contains(binding)) {
            bindings.add(binding)
        } else {
            Logger.log("Already checked in")
        }
    }

    fun checkOut(): BindingWrapper {
        if (checkedOut == null) {
            checkedOut = mutableListOf()
        }
        // removeAt throws when no free binding is left, so populate must have run and enough
        // bindings must have been checked back in.
        return bindings.removeAt(0).also {
            checkedOut!!.add(it)
        }
    }

    fun clear() {
        recycleAll()
        bindings = mutableListOf()
        checkedOut = mutableListOf()
        adBindingWrapper = null
        promptBindingWrapper = null
    }

    fun getAdBindingWrapper(): AdBindingWrapper? {
        return adBindingWrapper
    }

    fun getBindingCount(): Int {
        return bindings.size
    }

    fun getPromptBindingWrapper(): PromptBindingWrapper? {
        return promptBindingWrapper
    }

    fun populate(context: Context, viewGroup: ViewGroup) {
        // The loop counts both lists, so checked-out bindings are not replaced. Because the test
        // is <=, the pool grows to one more than maxItemsCount; with a limit of 3 and an empty
        // pool, it inflates 4.
        while (bindings.size + checkedOut.size <= SwipePager.maxItemsCount) {
            bindings.add(
                ViewUserBindingWrapper(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.view_user,
                        viewGroup,
                        false
                    )
                )
            )
        }
        // The ad and prompt bindings are inflated only once per pool, until clear drops them.
        if (adBindingWrapper == null) {
            adBindingWrapper = NewAdBindingWrapper(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.new_swipe_ad,
                    viewGroup,
                    false
                )
            )
        }

        if (promptBindingWrapper == null) {
            promptBindingWrapper = VDayPromptBindingWrapper(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.swipe_prompt,
                    viewGroup,
                    false
                )
            )
        }
    }

    fun recycleAll() {
        if (bindings == null) {
            return
        }
        // Checked-out bindings join the free list before the reset loop, so each
        // ViewUserBindingWrapper in the pool gets reset.
        bindings.addAll(checkedOut)
        checkedOut.clear()
        bindings.forEach {
            if (it is ViewUserBindingWrapper) {
                it.reset()
            }
        }
        adBindingWrapper?.reset()
        promptBindingWrapper?.reset()
    }
}
