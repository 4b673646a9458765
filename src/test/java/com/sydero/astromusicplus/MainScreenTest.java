/*
 * Tests the main screen: toggling grid cells, the timed play loop, clearing and the back dialog.
 * Each test launches a fresh WMusicActivity and counts playbacks per sample asset through the
 * shadow sound pool. Loop steps run on the paused main looper, so time is advanced with idle and
 * idleFor.
 */
package com.sydero.astromusicplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainScreenTest extends AppTest {

    private int playImage() {
        // The play button's drawable shows the loop state: pausw while it plays, plaw when it is
        // stopped.
        return shadowOf(play().getDrawable()).getCreatedFromResId();
    }

    @Test
    public void touchTogglesCellAndSoundsItsRow() throws Exception {
        launch(null);
        touchCell(3, 5);
        // Points are indexed [column][row]: the tap at column 3, row 5 sets [3][5], not the
        // transposed [5][3]. Row 5 maps to b1 in the bells pack.
        assertEquals(1, grid.getPoints()[3][5]);
        assertEquals(0, grid.getPoints()[5][3]);
        // A touch alone leaves this false. MelodyTest shows it turning true only after a save.
        assertFalse(grid.getMelodyUpdateState());
        assertEquals(1, played("bells/b1.ogg").size());
        assertEquals(1f, played("bells/b1.ogg").get(0).leftVolume, 0f);

        touchCell(3, 5);
        assertEquals(0, grid.getPoints()[3][5]);
        // Clearing the cell still sounds its row, so the count reaches 2.
        assertEquals(2, played("bells/b1.ogg").size());
    }

    @Test
    public void loopPlaysEachColumnAtItsStepUntilPlayIsPressedAgain() throws Exception {
        launch(null);
        touchCell(1, 11);
        touchCell(2, 0);
        // The grid holds column 1, row 11 (c1) and column 2, row 0 (g2).
        pressPlay(512);
        assertEquals(R.drawable.pausw, playImage());

        idle();
        // At time 0 only the two touches have sounded, so column 0 plays nothing here.
        assertEquals(1, played("bells/c1.ogg").size());
        assertEquals(1, played("bells/g2.ogg").size());
        // Column c sounds at c times the delay: column 1 at 512 ms and column 2 at 1024 ms, when
        // each count reaches 2.
        looper.idleFor(Duration.ofMillis(512));
        assertEquals(2, played("bells/c1.ogg").size());
        assertTrue(grid.highlighting);
        looper.idleFor(Duration.ofMillis(512));
        assertEquals(2, played("bells/g2.ogg").size());

        touch(play(), 1, 1);
        assertEquals(R.drawable.plaw, playImage());
        // After play is pressed again, 24 more steps add no playback, so the remaining steps do
        // not sound.
        looper.idleFor(Duration.ofMillis(512 * 24));
        assertEquals(2, played("bells/c1.ogg").size());
    }

    @Test
    public void leavingTheScreenStopsTheLoop() throws Exception {
        launch(null);
        touchCell(0, 11);
        pressPlay(512);
        idle();
        controller.pause();
        assertEquals(R.drawable.plaw, playImage());
        // Pausing the activity stops the loop just after step 0, so the later visits to column 0
        // never sound.
        looper.idleFor(Duration.ofMillis(512 * 24));
        // The touch and step 0.
        assertEquals(2, played("bells/c1.ogg").size());
    }

    @Test
    public void loopEndsByItselfAfterItsSteps() throws Exception {
        launch(null);
        touchCell(0, 11);
        pressPlay(512);
        // Waiting ITER steps carries the loop past its last scheduled step. With 12 columns,
        // column 0 recurs every 12 steps.
        looper.idleFor(Duration.ofMillis(512L * WMusicActivity.ITER));
        // The touch, then steps 0, 12, ... 372 on column 0.
        assertEquals(1 + 32, played("bells/c1.ogg").size());
        // The loop resets the button and turns highlighting off on its own, without a second
        // press.
        assertEquals(R.drawable.plaw, playImage());
        assertFalse(grid.highlighting);
    }

    @Test
    public void clearAsksThenEmptiesTheGridAndStopsTheLoop() throws Exception {
        launch(null);
        touchCell(4, 4);
        touch(activity.findViewById(R.id.clear), 1, 1);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.clear_dialog), shadowOf(ask).getMessage().toString());
        // Cancel keeps the grid.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, grid.getPoints()[4][4]);

        pressPlay(512);
        touch(activity.findViewById(R.id.clear), 1, 1);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.clear_string),
                ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Confirming during playback empties the grid and also stops the loop.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, grid.getPoints()[4][4]);
        assertEquals(R.drawable.plaw, playImage());
        looper.idleFor(Duration.ofMillis(512 * 24));
        assertFalse(grid.highlighting);
    }

    @Test
    public void backAsksBeforeLeaving() {
        launch(null);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_string), shadowOf(ask).getMessage().toString());
        // Cancelling the exit question closes the dialog and leaves the activity running.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());
    }
}
