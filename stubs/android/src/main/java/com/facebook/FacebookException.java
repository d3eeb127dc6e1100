/*
 * Stand-in (stubs/android) for the Facebook SDK's FacebookException, which is not served.
 * The error a Facebook login reports through FacebookCallback.onError.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FacebookException(String message) {
        super(message);
    }
}
