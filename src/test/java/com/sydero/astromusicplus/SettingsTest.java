/*
 * Tests that the three slider preferences change playback. The test opens SettingsActivity from
 * the main screen's menu, moves each slider in its dialog and confirms with OK. It then cycles the
 * main activity through stop and restart so the new values take effect, and checks both volumes
 * and the loop timing.
 */
package com.sydero.astromusicplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {

    /** Taps the preference in the settings list, moves its slider and presses OK. */
    private void slide(SettingsActivity settings, String key, int progress, String shown) {
        Preference preference = settings.findPreference(key);
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicking the preference's row in the list opens its dialog. The row is found by
            // matching the adapter's item to the preference object.
            if (list.getAdapter().getItem(i) == preference) list.performItemClick(null, i, i);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek_bar)).setProgress(progress);
        // The label shows progress plus the preference's minimum, so this checks the offset before
        // OK stores it.
        assertEquals(shown, ((TextView) dialog.findViewById(R.id.current_value)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void settingsChangeTheLoopDelayAndBothVolumes() throws Exception {
        launch(null);
        menu(R.id.settings_button);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Progress 192 shows 256 ms, while the other two preferences show their progress
        // unchanged.
        slide(settings, "seekBarPreference", 192, "256");
        slide(settings, "pitchSeekBarPreference", 50, "50");
        slide(settings, "volumeSeekBarPreference", 25, "25");
        settings.finish();
        // The settings are read again before the next touch only after this stop and restart.
        controller.pause().stop().restart().resume();

        touchCell(1, 11);
        // Afterwards a touched cell sounds at 0.5 and a loop step at 0.25, the two slider values
        // divided by 100.
        assertEquals(0.5f, played("bells/c1.ogg").get(0).leftVolume, 0f);
        pressPlay(256);
        looper.idleFor(Duration.ofMillis(256));
        // With a 256 ms delay, column 1 sounds its step after 256 ms.
        assertEquals(2, played("bells/c1.ogg").size());
        assertEquals(0.25f, played("bells/c1.ogg").get(1).leftVolume, 0f);
    }
}
