/*
 * Declares a stateless singleton object with no members of its own.
 */
package com.elvodex.v3.design.components.sheet

object SheetStabilityHolder
