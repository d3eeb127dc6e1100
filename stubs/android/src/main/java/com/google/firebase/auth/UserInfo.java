/*
 * Stand-in (stubs/android) for the Firebase Auth client's UserInfo, which is not served.
 * One identity of a signed-in user: the user itself or one of its sign-in providers.
 */
package com.google.firebase.auth;

/**
 * Lacks getPhotoUrl and getPhoneNumber.
 */
public interface UserInfo {

    String getUid();

    /** "firebase" for the user itself, "google.com" or "facebook.com" for a provider entry. */
    String getProviderId();

    String getDisplayName();

    String getEmail();
}
