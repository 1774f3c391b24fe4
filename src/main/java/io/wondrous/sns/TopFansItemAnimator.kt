package io.wondrous.sns

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the top fans lists (BattlesView, BroadcastTopFansView), used while the shown
 * fans are only updated or reordered.
 */
class TopFansItemAnimator : DefaultItemAnimator()
