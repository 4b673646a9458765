/*
 * Tests saving, opening and starting melodies through the menu, against the same SQLite store the
 * app writes. Helper melodies are built with real JSON grids and real preview files, so
 * OpenActivity can show them. The delay preference is read straight from "AstroMusicPlusPrefsFile"
 * to check what opening or starting a melody writes there.
 */
package com.sydero.astromusicplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydero.astromusicplus.database.DatabaseUtilsHelper;
import com.sydero.astromusicplus.database.Melody;
import com.sydero.astromusicplus.utils.ImageUtils;
import com.sydero.astromusicplus.utils.Utils;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MelodyTest extends AppTest {

    private final DatabaseUtilsHelper store = new DatabaseUtilsHelper(RuntimeEnvironment.getApplication());

    private String title() {
        return ((TextView) activity.findViewById(R.id.label_text)).getText().toString();
    }

    private int delayPreference() {
        // The loop delay is kept under "seekBarPreference". The 0 fallback only shows when the key
        // is missing.
        return activity.getSharedPreferences("AstroMusicPlusPrefsFile", 0).getInt("seekBarPreference", 0);
    }

    private Melody melody(String name, int[][] points, String pack, String delay) {
        Melody melody = new Melody(name);
        melody.setMelody(Utils.arrayToJson(points));
        melody.setMelodyPack(pack);
        melody.setDelay(delay);
        // A real 8 by 8 PNG gives the open list a preview to decode.
        melody.setImagePath(ImageUtils.saveToInternalStorage(
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), RuntimeEnvironment.getApplication()));
        return melody;
    }

    @Test
    public void saveAsksANameForANewMelodyAndUpdatesANamedOne() {
        launch(null);
        touchCell(2, 3);
        saveAs("Tune", R.id.btnNo);
        // btnNo in the name dialog cancels, so nothing is stored.
        assertTrue(store.getMelodiesList().isEmpty());

        saveAs("Tune", R.id.btnYes);
        List<Melody> stored = store.getMelodiesList();
        assertEquals(1, stored.size());
        assertEquals("Tune", stored.get(0).getName());
        // The touched cell, column 2 and row 3, is in the stored grid. The pack and delay are the
        // defaults, with the delay stored as the text "512".
        assertEquals(1, Utils.jsonToArray(stored.get(0).getMelody())[2][3]);
        assertEquals("bells", stored.get(0).getMelodyPack());
        assertEquals("512", stored.get(0).getDelay());
        assertTrue(new File(stored.get(0).getImagePath()).length() > 0);
        assertEquals("Tune", title());
        assertTrue(grid.getMelodyUpdateState());

        touchCell(5, 6);
        // A melody that is already named saves without the name dialog and updates its single row,
        // so the count stays 1.
        menu(R.id.save_button);
        stored = store.getMelodiesList();
        assertEquals(1, stored.size());
        assertEquals(1, Utils.jsonToArray(stored.get(0).getMelody())[5][6]);
        assertTrue(grid.getMelodyUpdateState());
    }

    @Test
    public void openListsStoredMelodiesAndOpensTheTappedOne() {
        int[][] points = new int[14][14];
        points[7][1] = 1;
        // Inserted in this order, so "Second" lands at list position 1.
        store.persistMelody(melody("First", new int[14][14], "bells", "512"));
        store.persistMelody(melody("Second", points, "techy", "300"));
        launch(null);
        menu(R.id.open_button);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenActivity.class.getName(), open.getComponent().getClassName());

        OpenActivity list = Robolectric.buildActivity(OpenActivity.class, open).setup().get();
        GridView melodies = list.findViewById(R.id.melodies_grid);
        assertEquals(2, melodies.getAdapter().getCount());
        View item = melodies.getAdapter().getView(1, null, melodies);
        assertEquals("Second", ((TextView) item.findViewById(R.id.melody_text)).getText().toString());
        assertEquals("techy", ((TextView) item.findViewById(R.id.soundpack_text)).getText().toString());
        assertNotNull(((ImageView) item.findViewById(R.id.melody_preview)).getDrawable());

        // Tapping an item finishes OpenActivity and starts WMusicActivity with an intent.
        // Relaunching with that intent loads the melody's grid, pack and delay.
        melodies.performItemClick(item, 1, 1);
        assertTrue(list.isFinishing());
        launch(shadowOf(list).getNextStartedActivity());
        assertEquals("Second", title());
        assertArrayEquals(points, grid.getPoints());
        assertEquals("techy", MusicContent.getInstance().getFolderName());
        // Opening a melody writes its stored delay, "300", into the preference as an int.
        assertEquals(300, delayPreference());

        OpenActivity back = Robolectric.buildActivity(OpenActivity.class, open).setup().get();
        back.findViewById(R.id.back).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void newStartsAnEmptyMelodyAskingFirstWhenTouchesAreUnsaved() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AstroMusicPlusPrefsFile", 0)
                .edit().putInt("seekBarPreference", 300).commit();
        launch(null);
        menu(R.id.new_button);
        // With an empty grid, New asks nothing, and it resets the preset delay of 300 to 512.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(512, delayPreference());

        touchCell(2, 2);
        menu(R.id.new_button);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.new_loop_question), shadowOf(ask).getMessage().toString());
        // Unsaved touches make New ask first. Cancel keeps the cell.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, grid.getPoints()[2][2]);

        menu(R.id.new_button);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.continue_button),
                ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, grid.getPoints()[2][2]);
        // Continuing empties the grid and resets the title. A save right after stores the default
        // delay, "512".
        assertEquals(activity.getString(R.string.empty_project), title());
        saveAs("Fresh", R.id.btnYes);
        assertEquals("512", store.getMelodiesList().get(0).getDelay());
    }

    @Test
    public void menuDimsTheScreenOpensSettingsAndBackClosesIt() {
        launch(null);
        menu(R.id.settings_button);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        PopupWindow popup = openMenu();
        FrameLayout screen = activity.findViewById(R.id.mainmenu);
        // While the menu popup is open the screen's foreground is dimmed to alpha 100. Its back
        // button closes the popup and restores alpha 0.
        assertEquals(100, screen.getForeground().getAlpha());
        popup.getContentView().findViewById(R.id.back_button).performClick();
        assertFalse(popup.isShowing());
        assertEquals(0, screen.getForeground().getAlpha());
    }

    @Test
    public void gridSurvivesJsonRoundTrip() {
        int[][] points = new int[14][14];
        // Cells at the edges of a 14 by 14 grid, and a 2 by 3 grid, both survive the round trip
        // unchanged.
        points[0][13] = 1;
        points[12][3] = 1;
        assertArrayEquals(points, Utils.jsonToArray(Utils.arrayToJson(points)));
        int[][] narrow = {{1, 0, 1}, {0, 0, 0}};
        assertArrayEquals(narrow, Utils.jsonToArray(Utils.arrayToJson(narrow)));
    }

    @Test
    public void persistInsertsNewMelodiesAndUpdatesStoredOnesInAStableOrder() {
        Melody first = melody("First", new int[2][2], "bells", "512");
        Melody second = melody("Second", new int[2][2], "pluck", "512");
        store.persistMelody(first);
        store.persistMelody(second);
        first.setName("Renamed");
        // After its first persist "First" has a row id, so this call updates that row rather than
        // adding a third.
        store.persistMelody(first);

        List<Melody> stored = store.getMelodiesList();
        assertEquals(2, stored.size());
        assertEquals("Renamed", stored.get(0).getName());
        assertEquals("Second", stored.get(1).getName());
        // Reading the list twice gives the same order, and each preview has its own file.
        assertEquals(stored.get(0).getName(), store.getMelodiesList().get(0).getName());
        assertFalse(first.getImagePath().equals(second.getImagePath()));
    }
}
