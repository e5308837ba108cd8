package com.google.firebase.database;

/**
 * Stand-in for the Realtime Database's DatabaseError: what a listener is cancelled with when
 * the server's rules deny its read.
 */
public class DatabaseError {
}
