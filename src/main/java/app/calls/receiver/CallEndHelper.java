package app.calls.receiver;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

/**
 * Static helpers for picked files and contacts, the call permissions and cursor columns.
 */
public class CallEndHelper {

    /**
     * A file Uri gives its path; a content Uri gives the file path its provider reports, or null.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(columnIndex(cursor, MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }

    /**
     * The number of the contact phone row picked with ACTION_PICK, or null when there is none.
     */
    public static String getPhoneNumber(Intent data, Context context) {
        if (data == null || data.getData() == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    public static String[] getCallPermissions() {
        return new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
    }

    public static int columnIndex(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
