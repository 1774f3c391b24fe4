@file:JvmName("MenuKt")

package com.meetme.util.android

import android.annotation.SuppressLint
import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu

/**
 * Creates a platform menu inflater and returns it.
 */
val Context.createMenuInflater: MenuInflater
    get() = PopupMenu(this, View(this)).menuInflater

/**
 * Inflates the given menu [resource] id into a new menu and returns it.
 */
@SuppressLint("RestrictedApi")
fun Context.inflateMenu(@MenuRes resource: Int): Menu {
    // MenuBuilder is restricted AppCompat API, hence the lint suppression; the inflater comes from
    // a throwaway PopupMenu anchored to an unattached View.
    return MenuBuilder(this).also { menu ->
        createMenuInflater.inflate(resource, menu)
    }
}
