/*
 * Wraps two material endpoints of Apis behind a lazily created singleton. Each request object is
 * serialized to JSON with Gson, passed through OO3.enCode, and sent as the one argument of the
 * Apis call. The network work runs on RxJava's io scheduler, and HttpObserver callbacks arrive on
 * the Android main thread. Each outcome is forwarded to the caller's Result, which may be null.
 */
package com.peltenor.project.okhttp;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.peltenor.project.ui.bean.CommonBean;
import com.umeng.common.OO3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import ps.center.library.http.LogUtils;
import ps.center.library.http.base.HttpManager;
import ps.center.library.http.base.HttpObserver;
import ps.center.library.http.base.Result;

public final class Http extends HttpManager {

    public volatile static Http instance;

    /**
     * A null request is logged, and "" is returned and still sent as the payload. A new Gson is
     * built on each call.
     */
    public String getRequestData(BaseGetRequest request) {
        if (request != null) {
            Gson gson = new Gson();
            String json = gson.toJson(request);
            return OO3.enCode(json);
        }
        LogUtils.e("request = null");
        return "";
    }

    /**
     * Same as the GET overload; Gson serializes the fields of the runtime object passed.
     */
    public String getRequestData(BasePostRequest request) {
        if (request != null) {
            Gson gson = new Gson();
            String json = gson.toJson(request);
            return OO3.enCode(json);
        }
        LogUtils.e("request = null");
        return "";
    }


    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to other
     * threads. The second null check inside the lock keeps two threads that both saw null from
     * each creating one.
     */
    public static Http get() {
        if (instance == null) {
            synchronized (Http.class) {
                if (instance == null) {
                    instance = new Http();
                }
            }
        }
        return instance;
    }

    /*************** 素材 ****************/


    /**
     * 获取素材列表
     */
    public void getCommonBeanList(final Activity context, BaseGetRequest request, final Result<List<CommonBean>> callback) {
        // getRequestData runs eagerly on the calling thread, before subscribeOn moves the network
        // call to io. The Activity is handed to HttpObserver.
        HttpManager.getApi(Apis.class).getCommonBeanList(getRequestData(request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<CommonBean>>(context) {
                    @Override
                    public void success(@Nullable List<CommonBean> data) {
                        // A null callback makes every handler a no-op. data may itself be null and
                        // is passed on unchanged.
                        if (callback == null) return;
                        callback.success(data);
                    }

                    @Override
                    public void end() {
                        if (callback == null) return;
                        callback.end();

                    }

                    @Override
                    public void err(int errCode, String msg) {
                        if (callback == null) return;
                        callback.err(errCode, msg);
                    }
                });
    }

    /**
     * Same flow as getCommonBeanList, against the getDubberList endpoint, again yielding
     * CommonBean items.
     */
    public void getDubberList(final Activity context, BaseGetRequest request, final Result<List<CommonBean>> callback) {
        HttpManager.getApi(Apis.class).getDubberList(getRequestData(request))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<CommonBean>>(context) {
                    @Override
                    public void success(@Nullable List<CommonBean> data) {
                        if (callback == null) return;
                        callback.success(data);
                    }

                    @Override
                    public void end() {
                        if (callback == null) return;
                        callback.end();

                    }

                    @Override
                    public void err(int errCode, String msg) {
                        if (callback == null) return;
                        callback.err(errCode, msg);
                    }
                });
    }
}
