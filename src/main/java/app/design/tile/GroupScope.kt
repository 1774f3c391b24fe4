/*
 * Empty singleton used as the receiver type that restricts where FixedSmall can be called.
 */
package app.design.tile

object GroupScope
