/*
 * Builds the Retrofit service and the shared plumbing every screen uses to reach it. params()
 * assembles the query map with the route in r, onMain() runs the request on an io thread and
 * delivers the result on the main thread, and call() unwraps a BaseResult into either a data
 * callback or a failure callback. Each api() call builds a new Retrofit instance and a new
 * service.
 */
package com.syvano.shoppingguide.network;

import android.content.Context;

import com.dtk.lib_net.params.ParamsBuilder;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String BASE_URL = "http://mapi.shop.example/";

    /**
     * The API service at baseUrl, or at the system property shop.api.url when that is set.
     */
    public static ApiService createService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shop.api.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService api() {
        return createService(BASE_URL);
    }

    /**
     * The parameters of a call to route: pairs of names and values, and the common ones.
     */
    public static Map<String, String> params(Context context, String route, String... pairs) {
        Map<String, String> params = new HashMap<>();
        params.put("r", route);
        // Reads the arguments as name, value pairs; a trailing name with no value is dropped, so
        // params(c, "x", "a", "1", "b") sends r=x and a=1 only, and a pair named r replaces the
        // route.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        // ParamsBuilder adds the common parameters, and its returned map is what gets sent.
        return ParamsBuilder.build(params, context);
    }

    /**
     * The request runs on an io thread and answers on the main thread.
     */
    public static <T> Observable<T> onMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Hands the data of a status 0 answer to onData on the main thread; any other answer or a
     * failed request runs onFail.
     */
    public static <T> void call(Observable<BaseResult<T>> request, final Consumer<T> onData, final Action onFail) {
        onMain(request).subscribe(new Consumer<BaseResult<T>>() {
            @Override
            public void accept(BaseResult<T> result) throws Exception {
                // A status 0 answer with no data still reaches onData, passing null.
                if (result.getStatus() == 0) {
                    onData.accept(result.getData());
                } else {
                    onFail.run();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                // Network errors and parse errors both end here; the Throwable is not passed on,
                // so onFail cannot tell them apart from a nonzero status.
                onFail.run();
            }
        });
    }
}
