/*
 * Retrofit interface for the single endpoint. Each method sends its map as query parameters and
 * returns a cold Observable, which performs the request only when it is subscribed. The methods
 * differ only in how Gson decodes the answer; getCategoryList is the one not wrapped in
 * BaseResult, so it cannot go through ApiClient.call's status check.
 */
package com.syvano.shoppingguide.network;

import com.syvano.shoppingguide.model.BrandBean;
import com.syvano.shoppingguide.model.GoodsPage;
import com.syvano.shoppingguide.model.HomeConfig;
import com.syvano.shoppingguide.model.MessageBean;
import com.syvano.shoppingguide.model.NineConfig;
import com.syvano.shoppingguide.model.RushBuyRoundBean;
import com.syvano.shoppingguide.page.index.category.bean.ResponseCategoryProNew;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Every call is GET on the base URL; the parameter r names the route.
 */
public interface ApiService {
    /**
     * The path "." keeps every request on the base URL itself, which therefore has to end with a
     * slash for Retrofit to resolve it.
     */
    @GET(".")
    Observable<ResponseCategoryProNew> getCategoryList(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<BaseResult<HomeConfig>> getHomeConfig(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<BaseResult<GoodsPage>> getGoodsList(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<BaseResult<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<BaseResult<NineConfig>> getNineConfig(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<BaseResult<List<BrandBean>>> getBrands(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<BaseResult<List<MessageBean>>> getMessages(@QueryMap Map<String, String> params);

    @GET(".")
    Observable<BaseResult<String>> getText(@QueryMap Map<String, String> params);
}
