package com.aa.swipe.nav.config

/**
 * isChildHideContainerIfSelected is true only when hideIfSelected is also true.
 */
sealed class NavItemOptions(
    val optionId: Int,
    /**
     * others depend upon me!
     */
    val isParentItem: Boolean,
    /**
     * self hide this if selected
     */
    val hideIfSelected: Boolean,
    /**
     * hide nav if I am selected
     */
    childHideContainerIfSelected: Boolean,
    val dependents: List<Int>,
    /**
     * override for hiding an empty child nav of a parent item
     */
    val hideChildNavIfEmptyOverride: Boolean? = null,
    protectFromScreenshot: Boolean = false,
) {

    /**
     * hide the container if this nav is selected
     */
    val isChildHideContainerIfSelected: Boolean = hideIfSelected && childHideContainerIfSelected

    /**
     * Mutable, so it can change after construction.
     */
    var protectFromScreenshot = protectFromScreenshot

    /**
     * Never a parent, and has no dependents.
     */
    class SimpleNavItemOptions(
        optionId: Int,
        hideIfSelected: Boolean = false,
        childHideContainerIfSelected: Boolean = false,
    ) : NavItemOptions(optionId, false, hideIfSelected, childHideContainerIfSelected, emptyList())

    class DependentNavItemOptions : NavItemOptions {
        /**
         * A null override leaves the default empty-child-nav behaviour in place.
         */
        constructor(optionId: Int, vararg dependents: Int) : this(optionId, null, *dependents)

        /**
         * Always a parent with both hide flags false, so it never hides the container. Dependents
         * may be empty.
         */
        constructor(optionId: Int, hideChildNavIfEmptyOverride: Boolean?, vararg dependents: Int) : super(
            optionId = optionId,
            isParentItem = true,
            hideIfSelected = false,
            childHideContainerIfSelected = false,
            dependents = dependents.toList(),
            hideChildNavIfEmptyOverride,
        )
    }
}
