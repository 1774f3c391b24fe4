package io.wondrous.sns.data.model.gifts

/**
 * A category a gift award was given in (no file held this class; SnsGiftAward carries a list of
 * them and no caller reads more than the list): the category's name.
 */
data class GiftCategory(val name: String)
