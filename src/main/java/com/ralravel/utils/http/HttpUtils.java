/*
 * Runs RxJava observables with the work on the io scheduler and delivery on the Android main
 * thread. Also builds form-encoded request bodies from parameter maps.
 */
package com.ralravel.utils.http;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 网络请求执行类：请求在 io 线程发出，结果回到主线程交给订阅者
 */
public class HttpUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * This scheduler posts every task to a Handler on the main looper. observeOn(mainThread)
     * therefore hands each onNext, onCompleted and onError to the UI thread in posting order.
     */
    private static final Scheduler mainThread = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    });

    /**
     * subscribe is called on the caller's thread, so the subscriber's onStart (for example
     * BaseSubscriber's loading UI) runs there before the request goes out on an io thread.
     */
    public static <T> void execute(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(mainThread)
                .subscribe(subscriber);
    }

    /**
     * 参数表转为表单请求体，例如 {channelId=7, choise=1} 为 "channelId=7&choise=1"，键和值按 UTF-8 编码，null 值为空串
     */
    public static RequestBody getRequestBody(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                // '&' goes before every pair but the first, so an empty map yields an empty body.
                // Pairs follow the map's iteration order, and a value "a b&c" becomes "a+b%26c".
                if (sb.length() > 0) {
                    sb.append('&');
                }
                Object value = entry.getValue();
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8"), sb.toString());
    }
}
