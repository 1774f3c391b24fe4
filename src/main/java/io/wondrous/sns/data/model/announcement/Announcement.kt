/*
 * Root of a closed set of announcement kinds, so a when over its subclasses can cover every case.
 */
package io.wondrous.sns.data.model.announcement

sealed class Announcement
