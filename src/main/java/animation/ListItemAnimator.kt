package animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of lists whose items are added and removed (BroadcastTopFansView, when new fans
 * arrive).
 */
class ListItemAnimator : DefaultItemAnimator()
