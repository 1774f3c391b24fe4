/*
 * Declares an empty internal marker interface with no members.
 */
package app.mercury2

internal interface MercuryMarker { }
