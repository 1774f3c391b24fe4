/*
 * An empty singleton that serves as the receiver for design extension functions such as
 * FillSquare.
 */
package design.media

object Sentinel
