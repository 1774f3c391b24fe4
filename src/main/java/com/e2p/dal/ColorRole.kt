package com.e2p.dal

/** Marker for the Color keys of the DAL: providers are registered and resolved per role object. */
interface ColorRole
