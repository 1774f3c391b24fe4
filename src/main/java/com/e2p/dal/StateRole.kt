package com.e2p.dal

/** Marker for the State keys of the DAL: providers are registered and resolved per role object. */
interface StateRole
