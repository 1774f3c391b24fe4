package profileitems

/**
 * An item shown on a profile (a photo, a prompt, a sticker ...). No file held it; the callers use
 * it only as the common type of those items, so it has no members of its own.
 */
interface ProfileItem
