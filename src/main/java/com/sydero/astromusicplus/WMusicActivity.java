/*
 * Full-screen editor activity that hosts the ViewDraw grid and plays it back as a step loop. On
 * creation it either starts an empty project or loads a melody from the database list by the
 * position passed in the intent. Delay, pitch volume and play volume come from shared preferences
 * in onStart. The play button posts ITER timed steps to a main-thread handler; each step plays one
 * column and highlights it. Saving stores a bitmap snapshot path and the grid as JSON on the
 * current Melody, then persists it, asking for a name first when it has none. A popup menu leads
 * to new, open, save, settings and exit.
 */
package com.sydero.astromusicplus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydero.astromusicplus.database.DatabaseUtilsHelper;
import com.sydero.astromusicplus.database.Melody;
import com.sydero.astromusicplus.utils.FileHelper;
import com.sydero.astromusicplus.utils.ImageUtils;
import com.sydero.astromusicplus.utils.Utils;

import java.util.List;

public class WMusicActivity extends Activity{
    private TextView label;
    private ViewDraw VD;
    private int cols, w,h;
    /**
     * True while the scheduled loop runs; the play button toggles it, and pause, clear and the
     * final step reset it.
     */
    private boolean playState = false;
    private ImageView play,clear;
    private static SharedPreferences settings;
    private SharedPreferences.Editor editor;
    private DatabaseUtilsHelper dbUtils;
    private float playVolume;
    private float pitchVolume;
    private PopupWindow pwindo;
    private FrameLayout foregroundLayout;
    private Handler handler;
    private Melody currentMelody;
    private MusicContent mMusicContent = MusicContent.getInstance();
    public static String OPEN_FLAG = "com.sydero.astromusicplus.open_flag";
    static final int DEFAULT_DELAY = 512;
    static final int DEFAULT_VOLUME = 100;
    /**
     * DEFAULT_DELAY is the milliseconds between steps and DEFAULT_VOLUME a percentage. With 12
     * columns, ITER of 380 steps gives 31 full passes plus columns 0 to 7.
     */
    static final int ITER = 380;
    private static String TAG = "WMusicActivity";
    /**
     * Pixels taken off each side of the square menu popup.
     */
    private int pixelMarginPopup = 50;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        // Screen size must be known before menuClick sizes the popup.
        getScreenDimensions();
        FileHelper.getAssetsFolderList(this);
        foregroundLayout = findViewById(R.id.mainmenu);
        // The foreground starts fully transparent; menuClick raises it to dim the screen behind
        // the popup.
        foregroundLayout.getForeground().setAlpha(0);
        dbUtils = new DatabaseUtilsHelper(this);
        Intent intent = getIntent();
        // -1 means no extra was passed and an empty project starts; any other value indexes the
        // database melody list.
        int openItemPosition = intent.getIntExtra(OPEN_FLAG, -1);
        VD = findViewById(R.id.VD);
        VD.initDraw();
        label = findViewById(R.id.label_text);
        label.setSelected(true);
        cols = VD.getCols();
        play = findViewById(R.id.play);
        clear = findViewById(R.id.clear);
        handler = new Handler();
        // onStart reads the delay and the two volumes from this file, and updateDelay writes the
        // delay back.
        settings = getSharedPreferences("AstroMusicPlusPrefsFile", MODE_PRIVATE);
        editor = settings.edit();
        
        if (openItemPosition == -1) {
        	// starting empty project
        	currentMelody = new Melody(null);
        	// A new project has no name, so the title shows the empty-project text; its delay is
        	// filled in by onStart.
        	currentMelody.setMelodyPack("bells");
        } else {
        	// starting loaded project
        	currentMelody = createMelodyByPosition(openItemPosition);
        	updateMelodyPack();
        	updateDots();
        	updateTitle();
        	updateDelay();
        }
        
        clear.setOnTouchListener(new View.OnTouchListener() {
          public boolean onTouch(View v, MotionEvent event) {
              if(event.getAction() == MotionEvent.ACTION_DOWN) {
                  clr();
              }
              // Returning false leaves the event to the image view's own handling.
              return false;
          }
        });
        play.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Starting playback posts all steps from a worker thread. Stopping cancels
                    // every pending step and removes the highlight.
                    playState = !playState;
                    if (playState) {
                        new Thread(runnable).start();
                        play.setImageResource(R.drawable.pausw);
                    }
                    else {
                        play.setImageResource(R.drawable.plaw);
                        handler.removeCallbacksAndMessages(null);
                        VD.highlighting = false;
                        VD.invalidate();
                    }
                }
                return false;
            }
        });
    }
    @Override
    protected void onStart() {
        // Runs after onCreate and again on return from the settings screen, so preference changes
        // take effect. Volumes are stored as percentages: 100 gives 1.0f and 50 gives 0.5f.
        currentMelody.setDelay(settings.getInt("seekBarPreference", DEFAULT_DELAY) + "");
        pitchVolume = settings.getInt("pitchSeekBarPreference", DEFAULT_VOLUME) * 0.01f;
        VD.setPitchVolume(pitchVolume);
        playVolume = settings.getInt("volumeSeekBarPreference", DEFAULT_VOLUME) * 0.01f;
        // Only a named melody writes its delay back to the preferences.
        if (currentMelody.getName() != null) {
        	updateDelay();
        }
        super.onStart();
    }
    @Override
    protected void onPause() {
        // Stops the loop and cancels the pending steps, so nothing keeps playing once the activity
        // is paused.
        playState = false;
        VD.highlighting = false;
        play.setImageResource(R.drawable.plaw);
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }
    protected void onResume() {
        super.onResume();
    }
    protected void onStop() {
        super.onStop();
    }

    /**
     * Builds the menu popup as a square of side min(w,h) minus the margin; a 1080x1920 screen
     * gives 1030 px. Any exception while building it is printed and swallowed.
     */
    public void menuClick(View view) {
        try {
            LayoutInflater inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.popup_menu, findViewById(R.id.popup_element));
            // Dims the screen behind the popup; the dismiss listener sets the alpha back to 0.
            foregroundLayout.getForeground().setAlpha(100);
            int minScreenMeasure = Math.min(w,h);
            pwindo = new PopupWindow(layout, minScreenMeasure-pixelMarginPopup, minScreenMeasure-pixelMarginPopup, true);
            pwindo.setBackgroundDrawable(new ColorDrawable());
            pwindo.setOutsideTouchable(true);
            pwindo.setFocusable(true);
            pwindo.setAnimationStyle(R.style.Animation);
            pwindo.showAtLocation(layout, Gravity.CENTER, 0, 0);
            pwindo.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    foregroundLayout.getForeground().setAlpha(0);
                }
            });

            Button btnNew = layout.findViewById(R.id.new_button);
            btnNew.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callCreateDialog();
                    pwindo.dismiss();
                }
            });
            Button btnOpen = layout.findViewById(R.id.open_button);
            btnOpen.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open();
                    pwindo.dismiss();
                }
            });
            Button btnSave = layout.findViewById(R.id.save_button);
            btnSave.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                    pwindo.dismiss();
                }
            });
            Button btnSettings = layout.findViewById(R.id.settings_button);
            btnSettings.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                	settings();
                    pwindo.dismiss();
                }
            });
            Button btnClose = layout.findViewById(R.id.exit_button);
            btnClose.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the task to the back, then ends the process.
                    moveTaskToBack(true);
                    System.exit(0);
                    pwindo.dismiss();
                }
            });
            Button btnBack = layout.findViewById(R.id.back_button);
            btnBack.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwindo.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            }
    }

	/**
	 * Opens a dialog to choose the sound pack, with the radio for the current pack already
	 * checked. Indices 0 to 3 of Utils.soundPacks map to the bells, toy piano, pluck and techy
	 * radios.
	 */
	public void packClick(View view) {
		// Custom Dialog for choosing the soundpack.
		final Dialog mDialog = new Dialog(WMusicActivity.this,	R.style.CustomDialog);
		mDialog.setContentView(R.layout.soundlib_dialog);
		Button yesButton = mDialog.findViewById(R.id.btnYes);
		Button noButton = mDialog.findViewById(R.id.btnNo);
		final RadioButton bellsRadio = mDialog.findViewById(R.id.radio_bells);
		final RadioButton techyRadio = mDialog.findViewById(R.id.radio_techy);
		final RadioButton toypianoRadio = mDialog.findViewById(R.id.radio_toy_piano);
		final RadioButton pluckRadio = mDialog.findViewById(R.id.radio_pluck);

		// Get current pack to highlight on dialog.
		String curPack = mMusicContent.getFolderName();
		if ( curPack.equals(Utils.soundPacks[0])) bellsRadio.setChecked(true);
		if ( curPack.equals(Utils.soundPacks[1])) toypianoRadio.setChecked(true);
		if ( curPack.equals(Utils.soundPacks[2])) pluckRadio.setChecked(true);
		if ( curPack.equals(Utils.soundPacks[3])) techyRadio.setChecked(true);

		// Add listeners for Cancel and Accept buttons
		noButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		yesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Find out which radio-button is currently pressed.
				String pack = "bells";
				if (bellsRadio.isChecked()) { pack = Utils.soundPacks[0]; }
				if (toypianoRadio.isChecked()) { pack = Utils.soundPacks[1];	}
				if (pluckRadio.isChecked()) { pack = Utils.soundPacks[2]; }
				if (techyRadio.isChecked()) { pack = Utils.soundPacks[3]; 	}
				// Set this option in current melody object and update sound content.
				currentMelody.setMelodyPack(pack);
				mMusicContent.setFolderName(pack);
				mDialog.dismiss();
			}
		});

		mDialog.show();
	}

	private void callExportDialog(String name, String folderPath) {
    	// A null folder falls back to the external storage root and a null name to the empty_name
    	// string, giving a path of the form folder/name.mp3.
    	if (folderPath == null) folderPath = Environment.getExternalStorageDirectory().getPath();
    	String melodyName = (name == null) ? getResources().getString(R.string.empty_name) : name;
    	String fullPath = folderPath +"/"+ melodyName+".mp3";
		final Dialog mDialog = new Dialog(WMusicActivity.this,	R.style.CustomDialog);
		mDialog.setContentView(R.layout.export_dialog);
		Button yesButton = mDialog.findViewById(R.id.btnYes);
		Button noButton = mDialog.findViewById(R.id.btnNo);
		RelativeLayout pickButton = mDialog.findViewById(R.id.open_wrapper);
		final TextView mTrackName = mDialog.findViewById(R.id.melodySaveName);
	 	mTrackName.setText(fullPath);
	 	mTrackName.setSelected(true);
		noButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		yesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startExport(mTrackName.getText().toString());
			}

		});
		pickButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The picker closes this dialog; a chosen folder comes back through
				// onActivityResult, which opens the dialog again with the new path.
				FileHelper.pickFolder(WMusicActivity.this);
				mDialog.dismiss();
			}

		});
		mDialog.show();
	}
	
	private void startExport(String fullPath) {
	}
	private Melody createMelodyByPosition(int position) {
		// position indexes the list as the database helper returns it; an index out of range
		// throws.
		List<Melody> melodies = dbUtils.getMelodiesList();
		return melodies.get(position);
	}
	private void updateDots() {
		String jsonPoints = currentMelody.getMelody();
		// Replaces the view's grid with the array decoded from the melody's JSON.
		int[][] loadedPnts = Utils.jsonToArray(jsonPoints);
		VD.setPoints(loadedPnts);
		VD.invalidate();
	}
	private void updateMelodyPack() {
		String packName = currentMelody.getMelodyPack();
		mMusicContent.setFolderName(packName);
	}
	private void updateDelay() {
        String delay = currentMelody.getDelay();
        // The delay is held as a string, so a non-numeric value makes parseInt throw. commit
        // writes at once, so the preference is in place before onStart reads it.
        int delayInt = Integer.parseInt(delay);
        editor.putInt("seekBarPreference", delayInt);
        editor.commit();
	}
	private void createNew() {
        // Starts an unnamed melody with the default delay and keeps the current pack. It writes
        // that delay to the preferences, then wipes the grid.
        currentMelody = new Melody();
        currentMelody.setDelay("" + DEFAULT_DELAY);
        currentMelody.setMelodyPack(mMusicContent.getFolderName());
        updateDelay();
        clearField();
	}
	private void callCreateDialog() {
		// false means the grid was tapped since the last save, so the user is asked before it is
		// discarded.
		if (!VD.getMelodyUpdateState()) {
            new AlertDialog.Builder(this)
            .setMessage(getResources().getString(R.string.new_loop_question))
            .setCancelable(false)
            .setPositiveButton(getResources().getString(R.string.continue_button), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    createNew();
                }
            })
            .setNegativeButton(getResources().getString(R.string.no), null)
            .show();
        } else {
            createNew();
        }
	}

	public void open() {
		Intent i = new Intent(this, OpenActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.bottom_slide_in, R.anim.hold);
	}
	public void save() {
        // The snapshot runs first so its path is on the melody when saveMelody persists it. When
        // the melody has no name, the save dialog persists later and updates the title itself.
        saveViewToBitmap();
        saveMelody();
        updateTitle();
	}

	private void updateTitle() {
    	String title = currentMelody.getName();
    	if (title != null) {
			label.setText(title);
    	} else {
			label.setText(R.string.empty_project);
    	}
	}
	private void saveMelody() {
    	String name = currentMelody.getName();
		// The current grid is serialised before either branch, so both persist the same points.
		String jsonPoints = Utils.arrayToJson(VD.getPoints());      
        currentMelody.setMelody(jsonPoints);
        if (name == null) { 
        	callSaveDialog();
        } else {
            dbUtils.persistMelody(currentMelody);
            // Marks the grid as saved so creating a new melody no longer asks first.
            VD.setMelodyUpdateState(true);
        }
	}
	private void callSaveDialog() {
		final Dialog mDialog = new Dialog(WMusicActivity.this,	R.style.CustomDialog);
		mDialog.setContentView(R.layout.save_dialog);
		Button yesButton = mDialog.findViewById(R.id.btnYes);
		Button noButton = mDialog.findViewById(R.id.btnNo);
		final EditText mTrackName = mDialog.findViewById(R.id.melodySaveName);
		noButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		yesButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
		        // The entered text becomes the name, so later saves of this melody persist without
		        // asking.
		        currentMelody.setName(mTrackName.getText().toString());
		        updateTitle();
                dbUtils.persistMelody(currentMelody);
                VD.setMelodyUpdateState(true);
				mDialog.dismiss();
			}
		});
		mDialog.show();
	}
	private void saveViewToBitmap() {
	    // Renders the grid view to a bitmap, stores it in app-internal storage and records the
	    // returned path on the melody.
	    Bitmap bitmap = ImageUtils.loadBitmapFromView(VD);
	    String path = ImageUtils.saveToInternalStorage(bitmap,getApplicationContext());
	    System.out.println(VD.getHeight() + " " + VD.getWidth());
	    System.out.println(path);
	    currentMelody.setImagePath(path);
    }

    private void getScreenDimensions() {
		// Full display size in pixels; menuClick uses the smaller side.
		w = this.getResources().getDisplayMetrics().widthPixels;
		h = this.getResources().getDisplayMetrics().heightPixels;
		
	}
	public void settings() {
		Intent i = new Intent(this, SettingsActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.bottom_slide_in, R.anim.hold);
	}					
    @Override
    public void onBackPressed() {
        // Any open menu popup is closed before the exit confirmation appears.
        if (pwindo != null && pwindo.isShowing()) pwindo.dismiss();
        new AlertDialog.Builder(this)
        .setMessage(getResources().getString(R.string.exit_string))
        .setCancelable(false)
        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                WMusicActivity.this.moveTaskToBack(true);
                System.exit(0);
            }
        })
        .setNegativeButton(getResources().getString(R.string.no), null)
        .show();
    }

	public void clr() {
        // Asks for confirmation; only the positive button clears the grid.
        new AlertDialog.Builder(this)
            .setMessage(getResources().getString(R.string.clear_dialog))
            .setCancelable(false)
            .setPositiveButton(getResources().getString(R.string.clear_string), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    clearField();
                }
            })
            .setNegativeButton(getResources().getString(R.string.no), null)
            .show();
	}

	private void clearField() {
        // Stops playback, empties the grid (which also drops the highlight), cancels pending steps
        // and refreshes the title.
        playState = false;
        play.setImageResource(R.drawable.plaw);
        VD.clearPnts();
        handler.removeCallbacksAndMessages(null);
        VD.invalidate();
        updateTitle();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 200 with an OK result and a non-null URI opens the export dialog again,
		// with the URI's path as the folder.
		if ((requestCode == 200) && (resultCode == RESULT_OK)) {
			if ((data != null) && (data.getData() != null))
				callExportDialog(currentMelody.getName(), data.getData().getPath());
		}
	}
    Runnable runnable = new Runnable() {
		// Runs on a worker thread but only posts. The handler was created on the main thread in
		// onCreate, so each Runn runs there. The delay is read again for each post: at 512 ms,
		// step 3 is due at 1536 ms and step 379 at 194048 ms.
		public void run(){
			// Schedule every step of the loop, one column per delay interval
			for(int i=0;i<ITER;i++)
			handler.postDelayed(new Runn(i), Integer.parseInt(currentMelody.getDelay()) * i);
		}
	};
	/**
	 * One playback step, identified by its step number num, from 0 to ITER-1.
	 */
	class Runn implements Runnable {
		int num;
		Runn(int n) {
			this.num = n;
		}
		public void run() {
			// num % cols wraps the step to a column, e.g. step 13 plays column 1. Points are read
			// when each step runs, so edits made during playback are heard.
			mMusicContent.play(VD.getPoints(),num % cols,playVolume);
			VD.highlightColumn(num % cols);
			// The final step, 379, lands on column 7 and resets the play state, icon and
			// highlight; the redraw that highlightColumn requested then paints without the
			// highlight.
			if (num == ITER - 1) {
                playState = false;
                VD.highlighting = false;
                play.setImageResource(R.drawable.plaw);
			}
		}
	}
}
