// Stand-in for Firebase Realtime Database (not served): a path in the local tree kept by FirebaseDatabase.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.LocalStore;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {
    /** Push-key digits in ascending character order, so that later keys sort after earlier ones. */
    private static final String DIGITS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastTime;
    private static long sequence;

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> p = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) p.add(key);
        }
        return new DatabaseReference(database, p);
    }

    /** A child under a new key: unique, and later keys sort after earlier ones. */
    @NonNull
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /** The last part of the path; null at the root. */
    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Writes value (a model object, map, list, string, number or boolean; null removes) at this path. */
    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        try {
            database.write(path, value == null ? null : LocalStore.GSON.toJsonTree(value));
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** The listener gets the current value at once and again after every change under this path. */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    /** The listener gets no more values. */
    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.removeListener(listener);
    }

    /** 8 digits of the time in ms, 4 of a counter within that ms, 8 random ones. */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now > lastTime) {
            lastTime = now;
            sequence = 0;
        } else {
            sequence++;
        }
        StringBuilder key = new StringBuilder();
        append(key, lastTime, 8);
        append(key, sequence, 4);
        for (int i = 0; i < 8; i++) key.append(DIGITS.charAt(RANDOM.nextInt(64)));
        return key.toString();
    }

    private static void append(StringBuilder key, long n, int digits) {
        char[] c = new char[digits];
        for (int i = digits - 1; i >= 0; i--) {
            c[i] = DIGITS.charAt((int) (n % 64));
            n /= 64;
        }
        key.append(c);
    }
}
