/*
 * Bundles the inputs passed to a pill drawer about one match.
 */
package app.drameren

import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericProfile

/**
 * Only playMessageSentAnimation and pendingMessage have defaults; matchPhotoUrl is the single
 * nullable field.
 */
data class DramerenModePillDrawerArgsModel(
    val state: DramerenGender,
    val matchName: String,
    val matchPhotoUrl: String?,
    val profile: GenericProfile,
    val photoItem: GenericPhotoItem,
    val playMessageSentAnimation: Boolean = false,
    val pendingMessage: String = "",
)
