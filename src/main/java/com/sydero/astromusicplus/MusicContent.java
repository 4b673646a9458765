/*
 * Plays notes from a twelve-sample set held in one SoundPool and read from an asset folder named
 * by folderName. The single instance is created lazily by getInstance with the application context
 * and the "bells" folder, and the constructor loads the samples at once. setFolderName unloads the
 * current ids and loads another folder into the same pool. soundID maps index 0 to g2 and index 11
 * to c1, so higher indices are lower notes, and both play methods index into it directly.
 */
package com.sydero.astromusicplus;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;

public class MusicContent {

    private String TAG = this.getClass().getSimpleName();

    String folderName;
    Context ctx;
    SoundPool SP;
    int soundID[];
    Handler handler;

    private MusicContent(Context context, String folder) {
        this.folderName = folder;
        this.ctx = context;

        // At most ten streams sound at once, fewer than the twelve notes a pattern row can hold.
        SP = new SoundPool.Builder().setMaxStreams(10).build();
        soundID = new int[12];

        SP.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.e(TAG, "COMPLETED " + sampleId);
            }
        });

        try {
            loadSounds();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private static MusicContent instance;

    public static MusicContent getInstance() {
        if (instance == null) {
            instance = new MusicContent(
                    AstroApplication.getInstance().getApplicationContext(), "bells");
        }
        return instance;
    }

    /**
     * Unloads the current samples and loads the new folder into the same pool.
     */
    void setFolderName(String folder) {
        this.folderName = folder;
        // Unloading first keeps the pool from accumulating samples across folder switches.
        for (int id : soundID) SP.unload(id);

        try {
            loadSounds();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    String getFolderName() {
        return folderName;
    }

    private void loadSounds() throws Exception {
        soundID[11] = load(folderName + "/c1.ogg");

        soundID[10] = load(folderName + "/d1.ogg");

        soundID[9] = load(folderName + "/e1.ogg");

        soundID[8] = load(folderName + "/f1.ogg");

        soundID[7] = load(folderName + "/g1.ogg");

        soundID[6] = load(folderName + "/a1.ogg");

        soundID[5] = load(folderName + "/b1.ogg");

        soundID[4] = load(folderName + "/c2.ogg");

        soundID[3] = load(folderName + "/d2.ogg");

        soundID[2] = load(folderName + "/e2.ogg");

        soundID[1] = load(folderName + "/f2.ogg");

        soundID[0] = load(folderName + "/g2.ogg");

    }

    private int load(String path) throws IOException {
        // SoundPool keeps its own copy of the descriptor.
        try (AssetFileDescriptor afd = ctx.getAssets().openFd(path)) {
            // SoundPool.load returns an id at once while decoding continues in the background, so
            // playing that id before loading completes produces no sound.
            return SP.load(afd, 1);
        }
    }

    void play(int index, float volume) {
        SP.play(soundID[index], volume, volume, 1, 0, 1f);
    }

    /**
     * Plays each note whose cell in row current is 1, so the row needs at least 12 entries; for
     * example, a row with ones at 0 and 11 plays g2 and c1 together.
     */
    void play(int array[][], int current, float volume) {
        for (int i = 0; i < 12; i++) {
            if (array[current][i] == 1) {
                SP.play(soundID[i], volume, volume, 1, 0, 1f);
            }
        }
    }
}
