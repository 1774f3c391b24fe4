/*
 * Declares an empty marker type, accepted but not stored by Photo2.
 */
package app.model

class PhotoSize
