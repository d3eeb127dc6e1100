/*
 * Runs the login and app-version-check requests through SignUpApi, a Retrofit service created from
 * the Retrofit held by BaseRepository. Each method first asks the NetworkChecker whether the
 * device is connected, and only a true answer sends the call. BaseRepository.request then runs it
 * synchronously and wraps the outcome in an Either. A false or null answer skips the network and
 * returns Left(UiMessage.Hidden).
 */
package com.welrovan.samsungclub.beneficios;

import com.welrovan.samsungclub.SamsungApplication;
import com.welrovan.samsungclub.benefit.LoginInfo;
import com.welrovan.samsungclub.commons.activity.BaseRepository;
import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.commons.functional.NetworkChecker;
import com.welrovan.samsungclub.commons.services.SignUpApi;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.model.AppUpdate;
import com.welrovan.samsungclub.model.UserData;
import com.welrovan.samsungclub.model.VersionInfo;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class LoginRepository extends BaseRepository {
  private final NetworkChecker networkHandler;

  public LoginRepository(Retrofit retrofit, NetworkChecker networkHandler) {
    super(retrofit);
    Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
    Intrinsics.checkParameterIsNotNull(networkHandler, "networkHandler");
    this.networkHandler = networkHandler;
  }

  public final Either<UiMessage, UserData> login(LoginInfo loginModel) {
    Intrinsics.checkParameterIsNotNull(loginModel, "loginModel");
    // A new service proxy is created from Retrofit on each call rather than cached.
    SignUpApi api = this
        .getRetrofit()
        .create(SignUpApi.class);
    Boolean connected = this.networkHandler.isConnected();
    Either result;
    if (Intrinsics.areEqual(connected, Boolean.valueOf(true))) {
      // A successful reply with no body becomes Right(UserData.Companion.empty()) instead of
      // Right(null). HTTP and transport failures come back as Left.
      result = this.request(api.authorize(loginModel), UserData.Companion.empty());
    } else {
      if (!Intrinsics.areEqual(connected, Boolean.valueOf(false)) && connected != null) {
        throw new NoWhenBranchMatchedException();
      }

      result = new Either.Left(UiMessage.Hidden.INSTANCE);
    }

    return result;
  }

  public final Either<UiMessage, AppUpdate> chequeoVersion() {
    SignUpApi api = this
        .getRetrofit()
        .create(SignUpApi.class);
    Boolean connected = this.networkHandler.isConnected();
    Either result;
    if (Intrinsics.areEqual(connected, Boolean.valueOf(true))) {
      // Sends the running app's version code wrapped in VersionInfo. An empty response body falls
      // back to AppUpdate.Companion.empty().
      result = this.request(api.chequearVersion(new VersionInfo(SamsungApplication.Companion.getVersionCode())), AppUpdate.Companion.empty());
    } else {
      if (!Intrinsics.areEqual(connected, Boolean.valueOf(false)) && connected != null) {
        throw new NoWhenBranchMatchedException();
      }

      result = new Either.Left(UiMessage.Hidden.INSTANCE);
    }

    return result;
  }
}
