/*
 * Contract for caching a model under its request, reading it back by that request, and flushing a
 * request's cached entry.
 */
package com.aa.swipe.data;

import com.aa.swipe.model.BaseModel;

public interface DataCacheProvider {

    <T extends BaseModel> boolean cache(DataRequest<T> request, T model);

    void flushCache(DataRequest request);

    <T extends BaseModel> T retrieveFromCache(DataRequest<T> request);
}
