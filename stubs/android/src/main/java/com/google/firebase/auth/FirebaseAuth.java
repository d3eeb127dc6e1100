/*
 * Stand-in (stubs/android) for the Firebase Auth client (FirebaseAuth), which is not served.
 *
 * A process-wide, in-memory sign-in state. No network: a credential is checked locally.
 * Token form used by the sign-in stand-ins (Google ID token and Facebook access token alike):
 *     "email"  or  "email|Display Name"
 * e.g. "ana@example.com|Ana Pérez". signInWithCredential accepts a credential whose token has a
 * non-blank email part and refuses (failed Task, IllegalArgumentException) a null or blank one.
 * The signed-in FirebaseUser gets:
 *     email        the email part, as given
 *     display name the part after '|', or null
 *     uid          32 hex digits derived from the lower-cased email (same for Google and Facebook)
 *     ID token     the email itself, so requests carry "Authorization: Bearer <email>" and
 *                  "X-Email: <email>" (AuthInterceptor).
 * Tests reset the state with FirebaseAuth.getInstance().signOut(), and sign a user in directly
 * with signInWithCredential(GoogleAuthProvider.getCredential("ana@example.com", null)).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Needs no FirebaseApp here, unlike the library, which throws IllegalStateException when the
     * default app is not initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in with a Google or Facebook credential. The returned Task is already complete; its
     * listeners run on the main thread as usual. A refused credential leaves the current user as
     * it was.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Checked locally with no network; the library's Task completes later, once the server has
        // verified the credential.
        if (credential == null) {
            return Tasks.forException(new IllegalArgumentException("Credential must not be null."));
        }
        String token = credential.getToken();
        if (token == null || token.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed: its token is blank."));
        }
        String email = token.trim();
        String displayName = null;
        int bar = email.indexOf('|');
        if (bar >= 0) {
            displayName = email.substring(bar + 1).trim();
            email = email.substring(0, bar).trim();
            if (displayName.isEmpty()) {
                displayName = null;
            }
        }
        if (email.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException(
                    "The supplied auth credential is malformed: it names no account."));
        }

        String uid = idOf("firebase", email);
        String providerUid = idOf(credential.getProvider(), email);
        final FirebaseUser user = new FirebaseUser(uid, email, displayName, email,
                credential.getProvider(), providerUid);
        synchronized (this) {
            currentUser = user;
        }
        AuthResult result = new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
        return Tasks.forResult(result);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private static String idOf(String namespace, String email) {
        String key = namespace + ":" + email.toLowerCase(Locale.ROOT);
        return UUID.nameUUIDFromBytes(key.getBytes(Charset.forName("UTF-8")))
                .toString().replace("-", "");
    }
}
