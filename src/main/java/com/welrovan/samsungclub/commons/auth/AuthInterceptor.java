/*
 * Adds Firebase credentials to outgoing OkHttp requests when a user is signed in. It waits for the
 * user's ID token, which may be the cached one because forceRefresh is false. It then rebuilds the
 * request with a bearer Authorization header, the user's email and a JSON content type. If no user
 * is signed in, or the token cannot be fetched, the original request is passed down the chain
 * unchanged.
 */
package com.welrovan.samsungclub.commons.auth;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.welrovan.samsungclub.commons.functional.UserUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request request = originalRequest;

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser user = firebaseAuth.getCurrentUser();

        if (user != null) {
            try {
                // Blocks the calling OkHttp thread for up to 5 seconds. Tasks.await throws
                // IllegalStateException on the Android main thread, so this interceptor must only
                // run on a background thread.
                GetTokenResult tokenResult = Tasks.await(user.getIdToken(false), 5L, TimeUnit.SECONDS);

                // header() replaces any existing value with the same name. X-Email is the empty
                // string when none of the user's providers has an email.
                request = originalRequest.newBuilder()
                        .header("Authorization", "Bearer " + tokenResult.getToken())
                        .header("X-Email", UserUtils.Companion.getMailFromUser(user))
                        .header("Content-Type", "application/json")
                        .build();
            } catch (ExecutionException | InterruptedException | TimeoutException ignore) {
                // Without a token the request goes on unauthenticated
            }
        }

        return chain.proceed(request);
    }
}
