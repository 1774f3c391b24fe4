/*
 * Marker interface with no members, implemented by decoration views.
 */
package com.aa.swipe.user.decoration

interface ProfileDecoration
