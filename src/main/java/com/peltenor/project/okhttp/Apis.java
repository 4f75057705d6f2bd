/*
 * Retrofit interface: each method posts its String body to a path constant in Url. Through the
 * RxJava adapter, it emits the parsed list once, then completes or errors.
 */
package com.peltenor.project.okhttp;

import com.peltenor.project.ui.bean.CommonBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The app's own requests, made through HttpManager.getApi (Http). */
public interface Apis {

    @POST(Url.getMaterialList)
    Observable<List<CommonBean>> getCommonBeanList(@Body String data);

    /**
     * Same body and result type as getCommonBeanList, at another path.
     */
    @POST(Url.getDubberList)
    Observable<List<CommonBean>> getDubberList(@Body String data);
}
