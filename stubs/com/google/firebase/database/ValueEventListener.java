package com.google.firebase.database;

/**
 * Stand-in for the Realtime Database's ValueEventListener.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
