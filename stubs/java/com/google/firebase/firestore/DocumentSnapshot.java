// Stand-in for Cloud Firestore (not served): the fields of one document as read.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentSnapshot {
    private final String id;
    private final JsonObject data;

    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    /** The field's text; null when the document or the field is missing. */
    @Nullable
    public String getString(@NonNull String field) {
        // Dotted field names are not split here, unlike Firestore.
        JsonElement value = data == null ? null : data.get(field);
        if (value == null || value.isJsonNull()) return null;
        if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isString()) {
            throw new RuntimeException("Field '" + field + "' of document " + id + " is not a String");
        }
        return value.getAsString();
    }
}
