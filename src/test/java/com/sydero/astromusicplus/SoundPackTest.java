/*
 * Tests the sound-pack dialog. The dialog starts with the current pack checked. Yes loads the
 * checked pack, so touches play its samples. No leaves the current pack in place. A saved melody
 * records whichever pack is loaded.
 */
package com.sydero.astromusicplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;

import com.sydero.astromusicplus.database.DatabaseUtilsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SoundPackTest extends AppTest {

    private Dialog openPackDialog() {
        activity.findViewById(R.id.music_pack).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private RadioButton radio(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void yesLoadsTheChosenPackAndNoKeepsIt() throws Exception {
        launch(null);
        Dialog dialog = openPackDialog();
        assertTrue(radio(dialog, R.id.radio_bells).isChecked());
        radio(dialog, R.id.radio_techy).setChecked(true);
        dialog.findViewById(R.id.btnYes).performClick();
        touchCell(0, 11);
        // After Yes, row 11 plays techy's c1 and never bells's.
        assertEquals(1, played("techy/c1.ogg").size());
        assertEquals(0, played("bells/c1.ogg").size());

        dialog = openPackDialog();
        assertTrue(radio(dialog, R.id.radio_techy).isChecked());
        radio(dialog, R.id.radio_pluck).setChecked(true);
        // No keeps techy loaded even though pluck is checked.
        dialog.findViewById(R.id.btnNo).performClick();
        assertEquals("techy", MusicContent.getInstance().getFolderName());

        saveAs("Techno", R.id.btnYes);
        // The saved melody stores the loaded pack, "techy".
        assertEquals("techy", new DatabaseUtilsHelper(activity).getMelodiesList().get(0).getMelodyPack());
    }
}
