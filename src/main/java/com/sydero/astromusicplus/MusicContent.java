package com.sydero.astromusicplus;

import android.content.Context;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;

/**
 * Process-wide singleton holding one SoundPool that maps twelve note slots to samples from an
 * asset folder.
 */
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

        // At most ten samples sound at once; SoundPool stops an older stream to make room for an
        // extra one.
        SP = new SoundPool.Builder().setMaxStreams(10).build();
        soundID = new int[12];

        SP.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.e(TAG, "COMPLETED " + sampleId);
            }
        });

        // A missing asset throws at that note, so later slots keep their old ids. The error is
        // only logged.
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
     * Loads the new folder into the same pool without unloading earlier samples.
     */
    void setFolderName(String folder) {
        this.folderName = folder;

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
        // Slots are filled in reverse: index 11 gets c1 and index 0 gets g2.
        soundID[11] = SP.load(ctx.getAssets().openFd(folderName + "/c1.ogg"), 1);

        soundID[10] = SP.load(ctx.getAssets().openFd(folderName + "/d1.ogg"), 1);

        soundID[9] = SP.load(ctx.getAssets().openFd(folderName + "/e1.ogg"), 1);

        soundID[8] = SP.load(ctx.getAssets().openFd(folderName + "/f1.ogg"), 1);

        soundID[7] = SP.load(ctx.getAssets().openFd(folderName + "/g1.ogg"), 1);

        soundID[6] = SP.load(ctx.getAssets().openFd(folderName + "/a1.ogg"), 1);

        soundID[5] = SP.load(ctx.getAssets().openFd(folderName + "/b1.ogg"), 1);

        soundID[4] = SP.load(ctx.getAssets().openFd(folderName + "/c2.ogg"), 1);

        soundID[3] = SP.load(ctx.getAssets().openFd(folderName + "/d2.ogg"), 1);

        soundID[2] = SP.load(ctx.getAssets().openFd(folderName + "/e2.ogg"), 1);

        soundID[1] = SP.load(ctx.getAssets().openFd(folderName + "/f2.ogg"), 1);

        soundID[0] = SP.load(ctx.getAssets().openFd(folderName + "/g2.ogg"), 1);

    }

    /**
     * index must be 0 to 11.
     */
    void play(int index, float volume) {
        SP.play(soundID[index], volume, volume, 1, 0, 1f);
    }

    /**
     * Plays every note whose flag in row current is 1. Each row needs at least twelve entries.
     */
    void play(int array[][], int current, float volume) {
        for (int i = 0; i < 12; i++) {
            if (array[current][i] == 1) {
                SP.play(soundID[i], volume, volume, 1, 0, 1f);
            }
        }
    }
}
