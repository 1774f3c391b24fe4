package com.aa.swipe.model

/**
 * Common base of the app's API models. It holds no state, so subclasses serialize and parcel only
 * their own properties.
 */
abstract class BaseModel
