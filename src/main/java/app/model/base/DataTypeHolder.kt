/*
 * Base for classes that expose the Class of their BaseModel type.
 */
package app.model.base

import com.aa.swipe.model.BaseModel

abstract class DataTypeHolder<T : BaseModel> {
  abstract val dataType: Class<T>
}
