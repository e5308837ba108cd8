package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's FirebaseUser: a signed-in user.
 */
public class FirebaseUser {
}
