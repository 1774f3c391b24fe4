package app.swipe.updates

/**
 * The swiper card layouts; layoutId is the CallaRo layoutId (1 to 6) the layout is configured under.
 */
enum class LayoutTypes(val layoutId: Int) {
    LayoutVersionOne(1),
    LayoutVersionTwo(2),
    LayoutVersionThree(3),
    LayoutVersionFour(4),
    LayoutVersionFive(5),
    LayoutVersionSix(6),
}
