/*
 * Login screen that signs a user in through Google or Facebook, exchanges the provider token for a
 * Firebase credential, then calls the Login use case and acts on its answer. onCreate registers
 * the Facebook callback, and the buttons wired in onViewCreated start either flow. Google answers
 * through onActivityResult; Facebook answers through its callback once onActivityResult forwards
 * the result. Both Firebase paths mark the authenticator as authenticated and call login(), whose
 * Either result reaches handleFailure or handleLogin through the two handler-reference classes.
 * handleLogin stores the UserData that popupClickPressed later reads, so that order must hold.
 */
package com.welrovan.samsungclub.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import uy.moonideas.samsungclub.R;
import com.welrovan.samsungclub.benefit.LoginInfo;
import com.welrovan.samsungclub.commons.activity.BaseFragment;
import com.welrovan.samsungclub.commons.fragment.ViewExtensionsKt;
import com.welrovan.samsungclub.commons.functional.DeviceInfo;
import com.welrovan.samsungclub.commons.functional.Either;
import com.welrovan.samsungclub.commons.state.UiMessage;
import com.welrovan.samsungclub.model.UserData;
import com.welrovan.samsungclub.navigations.Navigator;
import com.welrovan.samsungclub.ui.popup.PopupListener;
import com.welrovan.samsungclub.usecase.Login;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class LoginFragment extends BaseFragment implements PopupListener {
    /**
     * Public because LoginFragment_MembersInjector assigns these fields directly; they must be set
     * before the buttons are used.
     */
    public Navigator navigator;
    public UserAuthenticator authenticator;
    public Login loginUseCase;
    public GoogleApiClient googleApiClient;
    private LoginManager fbLoginManager;
    private FirebaseAuth firebaseAuth;
    private CallbackManager callbackManager;
    /**
     * Backend answer from the last login; set in handleLogin and dereferenced by
     * popupClickPressed, so that method only works after handleLogin has run.
     */
    private UserData authDto;
    // Request code for the Google sign-in activity
    private final int GOOGLE_LOG_IN_RC = 1;
    private final String TAG = "LogIn";

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public final UserAuthenticator getAuthenticator() {
        return authenticator;
    }

    public final void setAuthenticator(UserAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    public final Login getLoginUseCase() {
        return loginUseCase;
    }

    public final void setLoginUseCase(Login loginUseCase) {
        this.loginUseCase = loginUseCase;
    }

    public final GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public final void setGoogleApiClient(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook callback is registered here, before any click can start a flow, so that
        // results forwarded by onActivityResult have somewhere to go.
        firebaseAuth = FirebaseAuth.getInstance();
        callbackManager = CallbackManager.Factory.create();
        fbLoginManager = LoginManager.getInstance();
        fbLoginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("MainActivity", "Facebook token received.");
                // Only success continues the flow; cancel and error just hide the progress that
                // was shown at click time.
                firebaseAuthWithFacebook(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Log.d("MainActivity", "Facebook onCancel.");
                hideProgress$app_release();
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("MainActivity", "Facebook onError.");
                hideProgress$app_release();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = requireActivity().findViewById(R.id.toolbar);
        // The activity toolbar is hidden while this screen is shown.
        ViewExtensionsKt.invisible(toolbar);
        // Progress is shown right after each flow starts; every cancel or failure path below hides
        // it again, while success leaves it for the later handlers.
        getView().findViewById(R.id.googleLogInBtn).setOnClickListener(v -> {
            googleLogIn();
            showProgress$app_release();
        });
        getView().findViewById(R.id.facebookLogInBtn).setOnClickListener(v -> {
            facebookLogIn();
            showProgress$app_release();
        });
    }

    private final void facebookLogIn() {
        Log.i(TAG, "Starting Facebook LogIn Flow.");
        // The outcome comes back through onActivityResult to callbackManager and then to the
        // callback registered in onCreate.
        fbLoginManager.logInWithReadPermissions(this,
                CollectionsKt.listOf("email", "public_profile", "user_birthday"));
    }

    private final void googleLogIn() {
        Log.i(TAG, "Starting Google LogIn Flow.");
        // The Google "Login" analytics event is logged when the flow starts; the Facebook path
        // logs its event only after Firebase succeeds.
        Bundle bundle = new Bundle();
        bundle.putString("Plataforma", "Google");
        logEvent("Login", bundle);
        // GOOGLE_LOG_IN_RC tags this request so that onActivityResult can tell the Google result
        // apart from others.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), GOOGLE_LOG_IN_RC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOOGLE_LOG_IN_RC) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.i(TAG, "With Google LogIn, is result a success? " + result.isSuccess() + ".");
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                // A success that carries no account stops with NullPointerException instead of
                // reaching Firebase.
                if (account == null) {
                    throw new NullPointerException();
                }
                firebaseAuthWithGoogle(account);
            } else {
                // Sign-in cancelled by the user, no message needed
                if (result.getStatus().getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    showToast$app_release("No hemos podido identificarte, por favor intentalo nuevamente.", Toast.LENGTH_SHORT);
                }
                // Progress is hidden for both cancellation and other failures, so no Google
                // failure leaves the spinner up.
                hideProgress$app_release();
            }
        }
        // Called for every result, including Google's, so that the Facebook SDK can match its own
        // request code and fire the onCreate callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private final void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        Log.i(TAG, "Authenticating user with firebase.");
        // Only the ID token is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        // An activity-scoped listener is removed when the activity stops, so a completion after
        // that point is not delivered here.
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity(), task -> {
                    Log.i(TAG, "Firebase Authentication, is result a success? " + task.isSuccessful() + ".");
                    if (task.isSuccessful()) {
                        // Authenticated is set before the backend login runs; handleFailure does
                        // not reset it.
                        getAuthenticator().setUserAuthenticated(true);
                        login();
                    } else {
                        Log.e(TAG, "Authenticating with Google credentials in Firebase FAILED!!");
                        hideProgress$app_release();
                    }
                });
    }

    private final void firebaseAuthWithFacebook(AccessToken token) {
        Log.d(TAG, "handleFacebookAccessToken:" + token);
        // Only the token string from the Facebook AccessToken goes into the Firebase credential.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity(), task -> {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "signInWithCredential:success");
                        Bundle bundle = new Bundle();
                        bundle.putString("Plataforma", "Facebook");
                        logEvent("Login", bundle);
                        getAuthenticator().setUserAuthenticated(true);
                        login();
                    } else {
                        Log.w(TAG, "signInWithCredential:failure", task.getException());
                        Toast.makeText(requireContext(), "Authentication failed.", Toast.LENGTH_SHORT).show();
                        hideProgress$app_release();
                    }
                });
    }

    private final void login() {
        // Device details travel with the request inside Login.Params.
        LoginInfo loginInfo = DeviceInfo.getLoginInfo(requireContext());
        // Routes the use case result to handleFailure or handleLogin
        loginUseCase.invoke(new Login.Params(loginInfo), (Function1) result -> {
            ((Either) result).either(new FailureHandlerRef(this), new LoginHandlerRef(this));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void handleFailure(UiMessage failure) {
        // A failure is recorded in Answers as an unsuccessful LoginEvent before the progress is
        // hidden and the long toast is shown.
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.putSuccess(false);
        Answers.getInstance().logLogin(loginEvent);
        hideProgress$app_release();
        showToast$app_release("Error al intentar realizar el login", Toast.LENGTH_LONG);
    }

    final void handleLogin(UserData authDto) {
        // Stored first, so popupClickPressed can read it whether it runs directly below or later
        // from the popup button.
        this.authDto = authDto;
        CharSequence mensajeBienvenida = authDto.getMensajeBienvenida();
        // A non-blank welcome message opens a popup whose button calls back into popupClickPressed
        // through PopupListener; a null or blank one, e.g. "  ", goes straight there.
        if (mensajeBienvenida != null && !StringsKt.isBlank(mensajeBienvenida)) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null) {
                throw new NullPointerException();
            }
            String message = authDto.getMensajeBienvenida();
            String tituloBienvenida = authDto.getTituloBienvenida();
            // A null message becomes an empty string, and a null title falls back to "Atención".
            navigator.callPopupFragment(fragmentManager, 101, message == null ? "" : message,
                    tituloBienvenida == null ? "Atenci\u00f3n" : tituloBienvenida, this);
        } else {
            popupClickPressed();
        }
    }

    @Override
    public void popupClickPressed() {
        LoginEvent loginEvent = new LoginEvent();
        // A null puedeIngresar skips the preference and navigation, and still logs a LoginEvent
        // with no success flag.
        Boolean puedeIngresar = authDto.getPuedeIngresar();
        if (puedeIngresar != null) {
            boolean canEnter = puedeIngresar;
            // The outcome is persisted whether access is granted or refused.
            getSharedPreferencesProvider().setHizoSignInOk(canEnter);
            if (canEnter) {
                loginEvent.putCustomAttribute("email", authDto.getEmail());
                loginEvent.putSuccess(true);
                // Navigation to the initial screen is the only exit from this screen on a
                // successful login.
                navigator.showInitial(requireContext());
            } else {
                // A refusal logs the welcome message as the failure reason and leaves the user
                // here with progress hidden.
                loginEvent.putCustomAttribute("failure", authDto.getMensajeBienvenida());
                loginEvent.putSuccess(false);
                hideProgress$app_release();
            }
        }
        Answers.getInstance().logLogin(loginEvent);
    }

    @Override
    public int layoutId() {
        // Layout resource for this screen; it must contain the two login buttons looked up in
        // onViewCreated.
        return R.layout.login_fragment;
    }

    public LoginFragment() {
        super();
    }
}
