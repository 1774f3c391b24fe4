/*
 * Runs a typed request and returns an RxJava Observable of d_2-wrapped results.
 */
package com.aa.swipe.data;

import com.aa.swipe.model.BaseModel;

import io.reactivex.Observable;

import o3.d_2;

public interface DataProvider {

    <T extends BaseModel> Observable<d_2<T>> executeRequest(DataRequest<T> request);
}
