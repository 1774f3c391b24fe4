/*
 * Exception with a fixed message, for when a location cannot be found.
 */
package com.aa.swipe.location

class LocationException : Exception("Failed to find location")
