// Stand-in for Firebase (not served here): there is no project to connect to.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
