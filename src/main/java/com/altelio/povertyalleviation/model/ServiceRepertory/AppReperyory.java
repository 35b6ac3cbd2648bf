/*
 * Supplies the app-update request through one Retrofit client built with a Gson converter and an
 * RxJava2 call adapter. Callers get the shared object from getInstance and call LoadAppUpdateData,
 * which returns an Observable that does no network work until it is subscribed.
 */
package com.altelio.povertyalleviation.model.ServiceRepertory;

import com.google.gson.Gson;
import com.altelio.povertyalleviation.api.AppService;
import com.altelio.povertyalleviation.bean.UpdateDTO;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能描述:app 相关的请求
 *
 */
public class AppReperyory {

    /**
     * Stays null until the first getInstance call; later calls return the object stored then.
     */
    private static AppReperyory instance;

    /**
     * Retrofit rejects a base URL that does not end with "/". The system property
     * app.update.base.url points it at another update server.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("app.update.base.url", "https://update.host.example:8083/"))
            .build();


    public static AppReperyory getInstance(){
        if(instance == null){
            instance = new AppReperyory();
        }
        return instance;
    }

    /**
     * Builds a fresh AppService proxy on each call; with the RxJava2 adapter the HTTP request runs
     * only when the returned Observable is subscribed, and once per subscription.
     */
    public Observable<UpdateDTO> LoadAppUpdateData(){
        return retrofit.create(AppService.class).getAppVersion();
    }
}
