// Stand-in for Firebase Realtime Database (not served): the tree lives in the app's local JSON file (com.google.firebase.LocalStore).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.firebase.LocalStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final File file;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    /** The database of the default FirebaseApp; needs FirebaseApp to be initialized, as the real one does. */
    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        File f = LocalStore.file();
        if (instance == null || !instance.file.equals(f)) instance = new FirebaseDatabase(f);
        return instance;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return getReference().child(path);
    }

    /** A copy of the value at path, or null. */
    JsonElement read(List<String> path) throws IOException {
        synchronized (LocalStore.class) {
            JsonElement node = LocalStore.section("database");
            for (String key : path) {
                if (!(node instanceof JsonObject)) return null;
                node = ((JsonObject) node).get(key);
            }
            return node == null ? null : node.deepCopy();
        }
    }

    /** Puts value (null removes) at path, saves the file and tells the listeners whose value changed. */
    void write(List<String> path, JsonElement value) throws IOException {
        List<Registration> changed = new ArrayList<>();
        synchronized (LocalStore.class) {
            List<Registration> touched = new ArrayList<>();
            List<JsonElement> before = new ArrayList<>();
            synchronized (registrations) {
                for (Registration r : registrations) {
                    if (isPrefix(r.path, path) || isPrefix(path, r.path)) touched.add(r);
                }
            }
            for (Registration r : touched) before.add(read(r.path));
            JsonObject node = LocalStore.section("database");
            if (path.isEmpty()) {
                for (String key : new ArrayList<>(node.keySet())) node.remove(key);
                if (value instanceof JsonObject) {
                    for (String key : ((JsonObject) value).keySet()) node.add(key, ((JsonObject) value).get(key));
                }
            } else {
                for (String key : path.subList(0, path.size() - 1)) {
                    JsonElement next = node.get(key);
                    if (!(next instanceof JsonObject)) {
                        next = new JsonObject();
                        node.add(key, next);
                    }
                    node = (JsonObject) next;
                }
                String last = path.get(path.size() - 1);
                if (value == null || value.isJsonNull()) node.remove(last);
                else node.add(last, value);
            }
            LocalStore.save();
            for (int i = 0; i < touched.size(); i++) {
                JsonElement now = read(touched.get(i).path);
                if (now == null ? before.get(i) != null : !now.equals(before.get(i))) changed.add(touched.get(i));
            }
        }
        for (Registration r : changed) deliver(r);
    }

    void addListener(List<String> path, ValueEventListener listener) {
        Registration r = new Registration(path, listener);
        synchronized (registrations) {
            registrations.add(r);
        }
        deliver(r);
    }

    void removeListener(ValueEventListener listener) {
        synchronized (registrations) {
            registrations.removeIf(r -> r.listener == listener);
        }
    }

    /** Reads the value now and hands it to the listener on the main thread. */
    private void deliver(Registration r) {
        try {
            DataSnapshot snapshot = new DataSnapshot(r.path.isEmpty() ? null : r.path.get(r.path.size() - 1), read(r.path));
            mainThread.post(() -> {
                if (isRegistered(r)) r.listener.onDataChange(snapshot);
            });
        } catch (IOException e) {
            DatabaseError error = new DatabaseError(e.getMessage());
            mainThread.post(() -> {
                if (isRegistered(r)) r.listener.onCancelled(error);
            });
        }
    }

    private boolean isRegistered(Registration r) {
        synchronized (registrations) {
            return registrations.contains(r);
        }
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && prefix.equals(path.subList(0, prefix.size()));
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
