/*
 * Supplies the join-communities step's title, subtitle, call-to-action and skip labels as fixed
 * IDs taken from the shared StringResources table.
 */
package app.evvetra.resources

/**
 * Default implementation using StringResources.
 */
data object DefaultJoinCommunitiesResources : JoinCommunitiesResources {
    override val title: Int =
        app.resources.StringResources.evvetra_join_communities_title

    /**
     * The subtitle is backed by the entry named subhead.
     */
    override val subtitle: Int =
        app.resources.StringResources.evvetra_join_communities_subhead

    override val ctaText: Int =
        app.resources.StringResources.evvetra_join_communities_cta

    override val skipText: Int =
        app.resources.StringResources.evvetra_join_communities_skip
}
