/*
 * Declares two Retrofit POST endpoints with serialized bodies. One sends login info and returns
 * user data; the other sends version info and returns an update description.
 */
package com.welrovan.samsungclub.commons.services;

import com.welrovan.samsungclub.benefit.LoginInfo;
import com.welrovan.samsungclub.model.AppUpdate;
import com.welrovan.samsungclub.model.UserData;
import com.welrovan.samsungclub.model.VersionInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SignUpApi {
    @POST("api/authorize")
    Call<UserData> authorize(@Body LoginInfo user);

    @POST("api/chequearVersion")
    Call<AppUpdate> chequearVersion(@Body VersionInfo versionInfo);
}
