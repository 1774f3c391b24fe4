/*
 * Nests memberless singleton objects: Base, plus Primary and Secondary under ButtonVariantStyle.
 */
package com.aa.swipe.v3.design.components.button

object ButtonStyles {
    object Base

    object ButtonVariantStyle {
        object Primary

        object Secondary
    }
}
