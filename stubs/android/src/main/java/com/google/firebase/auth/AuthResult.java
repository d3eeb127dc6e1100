/*
 * Stand-in (stubs/android) for the Firebase Auth client's AuthResult, which is not served.
 * What a successful FirebaseAuth.signInWithCredential hands back: the signed-in user.
 */
package com.google.firebase.auth;

/**
 * Lacks getAdditionalUserInfo and getCredential.
 */
public interface AuthResult {

    FirebaseUser getUser();
}
