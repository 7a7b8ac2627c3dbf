// Stand-in for Cloud Firestore (not served): a collection of the local JSON file.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class CollectionReference {
    private final String id;

    CollectionReference(String id) {
        this.id = id;
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        // The whole path is one id here, unchecked; Firestore splits it at slashes.
        return new DocumentReference(id, documentPath);
    }
}
