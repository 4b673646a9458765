package com.sydero.astromusicplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import dalvik.system.CloseGuard;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSoundPool.Playback;
import org.robolectric.util.ReflectionHelpers;

/** Runs each test on a new app: MusicContent's process-wide pool starts again with bells. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSamplePool.class)
public abstract class AppTest {

    ActivityController<WMusicActivity> controller;
    WMusicActivity activity;
    ViewDraw grid;

    final ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());

    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(MusicContent.class, "instance", null);
        // The app keeps its databases open for its lifetime, as apps do:
        // no leak reports at each garbage collection.
        CloseGuard.setEnabled(false);
    }

    void launch(Intent intent) {
        controller = Robolectric.buildActivity(WMusicActivity.class, intent).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.VD);
    }

    /** Presses a view the way its touch listener or the grid reads it. */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    void touchCell(int column, int row) {
        int side = grid.getHeight() / 12;
        touch(grid, column * side + side / 2f, row * side + side / 2f);
    }

    /** The playbacks of one sample, such as "bells/c1.ogg", on the app's sound pool. */
    static List<Playback> played(String asset) throws IOException {
        AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(asset);
        afd.close();
        ShadowSamplePool pool = Shadow.extract(MusicContent.getInstance().SP);
        return pool.getPathPlaybacks(ShadowSamplePool.key(afd));
    }

    ImageView play() {
        return activity.findViewById(R.id.play);
    }

    /** Presses play and waits until its thread has scheduled every step on the main looper. */
    void pressPlay(int delay) throws InterruptedException {
        touch(play(), 1, 1);
        Duration end = Duration.ofMillis(SystemClock.uptimeMillis() + (long) delay * (WMusicActivity.ITER - 1));
        for (int i = 0; i < 5000 && !end.equals(looper.getLastScheduledTaskTime()); i++) Thread.sleep(1);
        assertEquals(end, looper.getLastScheduledTaskTime());
    }

    PopupWindow openMenu() {
        activity.findViewById(R.id.menu_layout).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the menu popup and clicks one of its buttons. */
    void menu(int button) {
        openMenu().getContentView().findViewById(button).performClick();
        idle();
    }

    void idle() {
        looper.idle();
    }

    /** Saves through the menu and answers the name dialog of an unnamed melody. */
    void saveAs(String name, int button) {
        menu(R.id.save_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.melodySaveName)).setText(name);
        dialog.findViewById(button).performClick();
    }
}
