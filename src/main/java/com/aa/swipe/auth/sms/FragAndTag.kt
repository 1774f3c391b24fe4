/*
 * Pairs a Fragment with the string tag to use alongside it.
 */
package com.aa.swipe.auth.sms

import androidx.fragment.app.Fragment

data class FragAndTag(val frag: Fragment, val tag: String)
