/*
 * Finds an email for a Firebase user by walking its provider data in order and taking the first
 * entry whose email is neither null nor empty. It returns the empty string when no entry has one.
 */
package com.welrovan.samsungclub.commons.functional;

import com.facebook.internal.Utility;
import com.google.firebase.auth.FirebaseUser;

public final class UserUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final String getMailFromUser(FirebaseUser currentUser) {
            String mail = null;
            if (!currentUser.getProviderData().isEmpty()) {
                int i = 0;
                // Stops at the first usable email. For example, entries with no email, an empty
                // email and then an address yield the third entry's address.
                while (i < currentUser.getProviderData().size() && Utility.isNullOrEmpty(mail)) {
                    mail = currentUser.getProviderData().get(i).getEmail();
                    i++;
                }
            }
            return mail == null ? "" : mail;
        }
    }
}
