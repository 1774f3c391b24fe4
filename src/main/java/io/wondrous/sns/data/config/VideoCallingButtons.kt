package io.wondrous.sns.data.config

/** The video call's bottom bar, by button name; "videoCalling.bottomMenu.order" falls back to it. */
object VideoCallingButtons {
    @JvmField
    val DEFAULT_SORT = listOf("gifts", "airbrush")
}
