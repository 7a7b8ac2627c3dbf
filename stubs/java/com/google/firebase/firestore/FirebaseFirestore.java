// Stand-in for Cloud Firestore (not served): documents are read from the "firestore" part of the local JSON file (com.google.firebase.LocalStore).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    /** Needs FirebaseApp to be initialized, as the real one does. */
    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        // Any text passes here; Firestore rejects document paths.
        return new CollectionReference(collectionPath);
    }
}
