package com.sydero.astromusicplus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileHelper {

    /** Names of the folders at the top of the app's assets. */
    public static List<String> getAssetsFolderList(Context context) {
        List<String> folders = new ArrayList<String>();
        try {
            for (String name : context.getAssets().list("")) {
                if (context.getAssets().list(name).length > 0) folders.add(name);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return folders;
    }

    /**
     * Opens the system's folder picker; the chosen folder comes back as the result's data, with
     * the request code 200 that WMusicActivity.onActivityResult expects.
     */
    public static void pickFolder(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 200);
    }
}
