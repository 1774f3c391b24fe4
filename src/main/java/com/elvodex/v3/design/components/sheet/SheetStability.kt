/*
 * Declares SheetStyles as an empty object with no members or state.
 */
package com.elvodex.v3.design.components.sheet

object SheetStyles
