/*
 * Stand-in (stubs/android) for the Firebase Auth client's FirebaseUser, which is not served.
 * The user FirebaseAuth signed in from a credential: uid, email, display name, one provider entry
 * (Google or Facebook) and an ID token. The ID token is the account email; it is only handed out
 * while this user is still FirebaseAuth's current user.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String idToken;
    private final List<UserInfo> providerData;

    FirebaseUser(String uid, String email, String displayName, String idToken,
                 String providerId, String providerUid) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
        List<UserInfo> providers = new ArrayList<UserInfo>();
        providers.add(new ProviderUserInfo(providerUid, providerId, displayName, email));
        this.providerData = Collections.unmodifiableList(providers);
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    /** One entry per sign-in provider this user came through. */
    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    /**
     * Completes at once (Tasks.await does not block). Fails with IllegalStateException once this
     * user has been signed out or replaced by another sign-in.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored here; the library fetches a fresh token from the server when it
        // is true.
        if (FirebaseAuth.getInstance().getCurrentUser() != this) {
            return Tasks.forException(new IllegalStateException("This user is no longer signed in."));
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", email=" + email + "}";
    }

    private static final class ProviderUserInfo implements UserInfo {
        private final String uid;
        private final String providerId;
        private final String displayName;
        private final String email;

        ProviderUserInfo(String uid, String providerId, String displayName, String email) {
            this.uid = uid;
            this.providerId = providerId;
            this.displayName = displayName;
            this.email = email;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public String getEmail() {
            return email;
        }
    }
}
