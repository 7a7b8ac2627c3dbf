// Stand-in for Firebase Realtime Database (not served): an unchanging copy of the data at one path.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.LocalStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value == null || value.isJsonNull() ? null : value;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    /** The children in key order: keys that are integers first, by number, then the others as text. */
    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
            children.sort((a, b) -> compareKeys(a.key, b.key));
        }
        return children;
    }

    /** The value mapped onto valueType (a model's fields named as the keys), or null where there is none. */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        // Gson reads and writes fields directly here, whereas Firebase maps through public
        // getters, setters and fields.
        return value == null ? null : LocalStore.GSON.fromJson(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }

    private static int compareKeys(String a, String b) {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    }

    private static Integer asInt(String s) {
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
