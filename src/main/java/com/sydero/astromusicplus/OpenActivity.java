/*
 * Shows saved melodies in a grid and hands the chosen one to WMusicActivity. The title and
 * fullscreen window features are set before super.onCreate and setContentView, because a window
 * feature must be requested before content is added. Tapping a cell sends its position as an extra
 * and finishes this screen with a slide-out transition.
 */
package com.sydero.astromusicplus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sydero.astromusicplus.database.DatabaseUtilsHelper;

public class OpenActivity extends Activity {

    private DatabaseUtilsHelper dbUtils;

    private GridOpenAdapter gAdapter;
    private GridView melodiesGrid;

    private static String TAG = "OpenActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open);

        dbUtils = new DatabaseUtilsHelper(OpenActivity.this);
        gAdapter = new GridOpenAdapter(OpenActivity.this, dbUtils.getMelodiesList());

        melodiesGrid = findViewById(R.id.melodies_grid);
        melodiesGrid.setAdapter(gAdapter);
        melodiesGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View clickedView, int position, long id) {
                openMelody(position);
                // Queries the melody list a second time only for this log line; the position
                // refers to the adapter's own list.
                Log.i(TAG, dbUtils.getMelodiesList().get(position).getMelody() + " : " + position);
            }
        });
    }

    public void backAction(View view) {
        finish();
        overridePendingTransition(R.anim.hold, R.anim.top_slide_out);
    }

    private void openMelody(int position) {
        Intent i = new Intent(this, WMusicActivity.class);
        // Only the grid position is passed, so finding the same melody depends on the receiver
        // reading the list in the same order.
        i.putExtra(WMusicActivity.OPEN_FLAG, position);
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.right_slide_out);
    }
}
