// Stand-in for Firebase Realtime Database (not served): the callback of a value listener.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    /** Called on the main thread with the value at the listened path, at once and after each change. */
    void onDataChange(@NonNull DataSnapshot snapshot);

    /** Called on the main thread when the data could not be read. */
    void onCancelled(@NonNull DatabaseError error);
}
