// Stand-in for the start that Firebase gets when the app's process starts (firebase-common's
// FirebaseInitProvider, which starts FirebaseMessaging): with auto-init on, the device's token is
// made then and sent to the app's messaging service. A device creates the manifest's providers
// when the process starts; Robolectric creates one when it is first asked for.
package com.google.firebase.messaging;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class FirebaseMessagingInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        FirebaseMessaging.getInstance();
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
