package app.home

/** Resource ids for the home screen. */
interface HomeResources {
    /**
     * All members are Int resource ids whose values each implementation chooses.
     */
    val descriptionRes: Int
    val actionRes: Int
    val colorRes: Int
    val imageRes: Int
}
