package com.e2p.dal

/** Marker for the ButtonColorPalette keys of the DAL: providers are registered and resolved per role object. */
interface ButtonColorPaletteRole
