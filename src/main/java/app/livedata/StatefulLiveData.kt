package app.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData whose state is stored and can be fetched even if it has no observers at the time value is fetched.
 *
 * @see currentValue
 */
class StatefulLiveData<E>(
    private var currentValue: E,
) : MutableLiveData<E>() {

  init {
    if (hasObservers()) {
      postValue(currentValue)
    }
  }

  /**
   * Returns the parent's value, or the stored value when the parent holds none.
   */
  override fun getValue(): E? {
    // Before any value is set, the parent holds null, so the constructor value is returned.
    return super.getValue() ?: currentValue
  }

  /**
   * The value is stored first so the fallback in getValue always matches the latest set.
   */
  override fun setValue(value: E) {
    currentValue = value
    super.setValue(value)
  }
}
