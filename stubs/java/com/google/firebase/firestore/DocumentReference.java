// Stand-in for Cloud Firestore (not served): one document of the local JSON file.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class DocumentReference {
    private final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    /** The document as it is now; a missing one gives a snapshot without data, a file that cannot be read a failed task. */
    @NonNull
    public Task<DocumentSnapshot> get() {
        try {
            JsonElement doc;
            synchronized (LocalStore.class) {
                JsonElement docs = LocalStore.section("firestore").get(collection);
                doc = docs != null && docs.isJsonObject() ? docs.getAsJsonObject().get(id) : null;
                doc = doc != null && doc.isJsonObject() ? doc.deepCopy() : null;
            }
            // The task is already complete when returned here; Firestore's completes later.
            return Tasks.forResult(new DocumentSnapshot(id, (JsonObject) doc));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
