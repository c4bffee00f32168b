// Stand-in for the Firebase Realtime Database client (com.google.firebase.database), which no
// registry here serves. The database is a JSON file on this machine: its path is the system
// property "hifimobile.database".
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
