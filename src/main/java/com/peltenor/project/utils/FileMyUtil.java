/*
 * Queries the shared media store for files on external storage by name suffix, sorts the results
 * by timestamp, and copies files byte by byte. getFilesByExtension builds an SQL selection whose
 * placeholders are filled in order through appendToArray. It then sorts the returned paths again
 * with ModifiedTimeComparator, which reads each file's timestamp from disk.
 */
package com.peltenor.project.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileMyUtil {
    /**
     * The selection and its arguments grow together, and their order must match. For example,
     * {".apk", ".zip"} gives "_size > ? AND (_data LIKE ?  OR _data LIKE ? ) AND _data NOT LIKE ?"
     * with args {"10240", "%.apk", "%.zip", "%/system/%"}.
     */
    public static List<String> getFilesByExtension(Context context, String[] extensions) {
        List<String> files = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns.DATA};

        String selection = MediaStore.MediaColumns.SIZE + " > ?";
        // Only files larger than 10 * 1024 = 10240 bytes are returned.
        String[] selectionArgs = {String.valueOf(10 * 1024)};

        StringBuilder extensionSelection = new StringBuilder();
        extensionSelection.append(selection).append(" AND (");
        for (int i = 0; i < extensions.length; i++) {
            extensionSelection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE ? ");
            if (i != extensions.length - 1) {
                extensionSelection.append(" OR ");
            }
            // The leading "%" turns each extension into a suffix match on the full path.
            selectionArgs = appendToArray(selectionArgs, "%" + extensions[i]);
        }
        extensionSelection.append(") AND ")
                .append(MediaStore.Files.FileColumns.DATA).append(" NOT LIKE ?");

        // Excludes any path that contains a "/system/" directory segment.
        selectionArgs = appendToArray(selectionArgs, "%/system/%");

        Cursor cursor = resolver.query(uri, projection, extensionSelection.toString(), selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                files.add(filePath);
            }
            cursor.close();
        }
        // The media store already orders by DATE_MODIFIED, but the paths are sorted again using
        // the file system's lastModified, newest first.
        Collections.sort(files, new ModifiedTimeComparator());
        return files;
    }

    /**
     * Returns a new array that is one element longer, with the item at the end; the input array is
     * left unchanged.
     */
    public static String[] appendToArray(String[] array, String item) {
        String[] newArray = new String[array.length + 1];
        System.arraycopy(array, 0, newArray, 0, array.length);
        newArray[array.length] = item;
        return newArray;
    }

    public static class ModifiedTimeComparator implements Comparator<String> {
        @Override
        public int compare(String path0, String path1) {
            File f0 = new File(path0);
            File f1 = new File(path1);
            // The arguments are reversed (f1 before f0), which gives descending order. A missing
            // file reports 0, so it sorts last.
            return Long.compare(f1.lastModified(), f0.lastModified());
        }
    }

    /**
     * outputDirectory is used as the full destination file path, and an existing file there is
     * overwritten.
     */
    public static void copyFileToExternalStorage(File sourceFile, String outputDirectory) throws IOException {
        File destinationFile = new File(outputDirectory);
        FileInputStream inputStream = new FileInputStream(sourceFile);
        FileOutputStream outputStream = new FileOutputStream(destinationFile);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }
}
