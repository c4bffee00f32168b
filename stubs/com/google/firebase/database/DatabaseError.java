// Stand-in for the Firebase Realtime Database client's DatabaseError: what onCancelled is handed.
package com.google.firebase.database;

public class DatabaseError {
}
