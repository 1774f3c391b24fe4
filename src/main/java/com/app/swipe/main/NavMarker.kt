/*
 * Declares an empty marker interface with no members for types to implement.
 */
package com.app.swipe.main

public interface NavMarker
