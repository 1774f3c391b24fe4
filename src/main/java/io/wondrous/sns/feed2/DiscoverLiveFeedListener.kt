/*
 * Callback fired when a discover row's view-all action is chosen, carrying that row's category
 * args.
 */
package io.wondrous.sns.feed2

import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs

interface DiscoverLiveFeedListener {

    fun onViewAllClicked(args: DiscoverCategoryArgs)
}
