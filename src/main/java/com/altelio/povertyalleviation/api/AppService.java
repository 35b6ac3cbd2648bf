/*
 * Retrofit service with one GET of version.json under the update path, delivered as an Observable
 * of UpdateDTO.
 */
package com.altelio.povertyalleviation.api;

import com.altelio.povertyalleviation.bean.UpdateDTO;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * 功能描述:
 *    APP更新接口
 *
 */
public interface AppService {
    @GET("apkupdate_jkgc/version.json")
    Observable<UpdateDTO> getAppVersion();
}
