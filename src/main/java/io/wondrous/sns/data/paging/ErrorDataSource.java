/*
 * Adds error reporting to a page-keyed paging source. Each source holds an ErrorCallback, which
 * its loaders call through reportError. The nested factory owns one LiveData of the latest error.
 * Each create() first posts null to clear any earlier error, then hands the new source a callback
 * that posts into that same LiveData, so observers keep watching one LiveData across every source
 * the factory makes.
 */
package io.wondrous.sns.data.paging;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import androidx.core.util.Preconditions;

public abstract class ErrorDataSource<Key, Value> extends PageKeyedDataSource<Key, Value> {

    public interface ErrorCallback {
        void onError(Throwable throwable);
    }
    public final ErrorCallback errorCallback;

    public ErrorDataSource(ErrorCallback errorCallback) {
        // Preconditions.checkNotNull throws on null, so a source is never built without a
        // callback.
        this.errorCallback = Preconditions.checkNotNull(errorCallback);
    }

    public void reportError(Throwable throwable) {
        errorCallback.onError(throwable);
    }

    /** Lets the source go: the paged list it feeds drops it and loads again from a new one. */
    public void release() {
        invalidate();
    }

    public abstract static class ErrorDataSourceFactory<Key, Value> extends DataSource.Factory<Key, Value> {
        public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();

        @NonNull
        @Override
        public final DataSource<Key, Value> create() {
            errorLiveData.postValue(null);
            // Reports go through postValue, so a loader may report from a background thread.
            return createSource(errorLiveData::postValue);
        }

        public abstract DataSource<Key, Value> createSource(ErrorCallback errorCallback);
    }
}
