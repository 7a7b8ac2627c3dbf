/*
 * Receives Firebase messaging token refreshes and only passes each new token to the superclass.
 */
package com.taltaro.aya;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
