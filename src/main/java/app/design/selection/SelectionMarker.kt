/*
 * Empty object that serves as the receiver for marker composables such as Empty.
 */
package app.design.selection

object SelectionMarker
