package com.sydero.astromusicplus;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric leaves SoundPool.load(AssetFileDescriptor) to a no-op native call, so every sample
 * would get id 0. This shadow loads it as the path "asset@offset", which names the sample's file
 * in the apk, so ShadowSoundPool's playbacks tell which sample sounded.
 */
@Implements(SoundPool.class)
public class ShadowSamplePool extends ShadowSoundPool {

    @Implementation
    protected int load(AssetFileDescriptor afd, int priority) {
        return load(key(afd), priority);
    }

    static String key(AssetFileDescriptor afd) {
        return "asset@" + afd.getStartOffset();
    }
}
