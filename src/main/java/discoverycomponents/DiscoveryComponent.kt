package discoverycomponents

/**
 * What DiscoveryFacade.component() hands out for the discovery screen. No caller reads a member of
 * it yet.
 */
interface DiscoveryComponent
