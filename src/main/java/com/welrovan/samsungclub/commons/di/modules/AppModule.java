/*
 * Supplies app-wide objects: the application as a Context, preferences, a Retrofit client for the
 * API, location clients and a Google sign-in client. Each provider method works on its own. The
 * LocationService is built from a Context plus the FusedLocationProviderClient that
 * provideFusedLocationProviderClient returns for that Context.
 */
package com.welrovan.samsungclub.commons.di.modules;

import android.content.Context;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrovan.samsungclub.SamsungApplication;
import com.welrovan.samsungclub.commons.functional.ApiConfig;
import com.welrovan.samsungclub.commons.functional.AppPreferences;
import com.welrovan.samsungclub.commons.auth.AuthInterceptor;
import com.welrovan.samsungclub.commons.services.LocationService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uy.moonideas.samsungclub.R;

public final class AppModule {

    public final Context provideApplicationContext(SamsungApplication application) {
        return application;
    }

    public final AppPreferences providesSharedPreferences(SamsungApplication application) {
        return new AppPreferences(application);
    }

    /**
     * Gson reads and writes JSON dates as year-month-day, a literal T, then 24-hour time to whole
     * seconds with no zone; strings in any other shape fail to parse. The base URL comes from
     * ApiConfig, and requests run through the client from createClient.
     */
    public final Retrofit provideRetrofit() {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .create();

        return new Retrofit.Builder()
                .baseUrl(ApiConfig.Companion.getUrlBase())
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Each call builds a fresh OkHttpClient whose only interceptor is AuthInterceptor, so every
     * request made by this Retrofit passes through it.
     */
    private final OkHttpClient createClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(new AuthInterceptor());
        return okHttpClientBuilder.build();
    }

    public final FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    public final LocationService provideSamsungLocationProvider(Context context, FusedLocationProviderClient fusedLocationProviderClient) {
        return new LocationService(context, fusedLocationProviderClient);
    }

    /**
     * Sign-in asks for an ID token for the client ID held in the firebaseClientId string resource,
     * plus the user's email; the client is returned built but not connected.
     */
    public final GoogleApiClient provideGoogleApiClient(Context context) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.firebaseClientId))
                .requestEmail()
                .build();

        return new GoogleApiClient.Builder(context)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }
}
