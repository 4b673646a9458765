/*
 * Checks that the manifest's launcher intent opens WMusicActivity on an empty project: a default
 * title, a square 12-column grid with no cells set, and the bells pack loaded.
 */
package com.sydero.astromusicplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    /** Launches the manifest's launcher activity on an empty project. */
    @Test
    public void launcherShowsEmptyProject() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent resolves to WMusicActivity.
        assertEquals(WMusicActivity.class.getName(), main.getComponent().getClassName());
        launch(main);

        assertEquals(activity.getString(R.string.empty_project),
                ((TextView) activity.findViewById(R.id.label_text)).getText().toString());
        assertEquals(12, grid.getCols());
        // The grid is square, and each column array holds 14 zeros.
        assertEquals(grid.getHeight(), grid.getWidth());
        for (int[] column : grid.getPoints()) assertArrayEquals(new int[14], column);
        assertEquals("bells", MusicContent.getInstance().getFolderName());
    }
}
