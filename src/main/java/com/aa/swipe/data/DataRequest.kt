/*
 * Requires each subclass to report the runtime class of its model type.
 */
package com.aa.swipe.data

import com.aa.swipe.model.BaseModel

abstract class DataRequest<T : BaseModel?> {
    abstract fun getModelClass(): Class<T>
}
