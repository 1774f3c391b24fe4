package com.e2p.dal

/** Marker for the Elevation keys of the DAL: providers are registered and resolved per role object. */
interface ElevationRole
