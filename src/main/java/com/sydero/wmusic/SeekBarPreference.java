/*
 * Keeps an int preference between minValue and maxValue, which come from XML attributes (0 and 100
 * if absent). The dialog's slider always starts at 0, so it runs from 0 to maxValue minus
 * minValue. Every step between slider and value adds or subtracts minValue. onBindDialogView sets
 * the slider from the stored value, and onDialogClosed reads the slider back, so the dialog must
 * be bound before it closes.
 */
package com.sydero.wmusic;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sydero.astromusicplus.R;

/**
 * An int preference from minValue to maxValue, chosen with a slider in a dialog and stored on OK.
 */
public class SeekBarPreference extends DialogPreference {

    private final int minValue;
    private final int maxValue;
    private int defaultValue;
    private SeekBar seekBar;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.com_sydero_wmusic_SeekBarPreference);
        minValue = a.getInt(R.styleable.com_sydero_wmusic_SeekBarPreference_minValue, 0);
        maxValue = a.getInt(R.styleable.com_sydero_wmusic_SeekBarPreference_maxValue, 100);
        a.recycle();
        setDialogLayoutResource(R.layout.dialog_slider);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // A preference with no default in XML falls back to minValue.
        return a.getInt(index, minValue);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object value) {
        // The default is only kept, never persisted here, and getPersistedInt uses it while
        // nothing is stored yet. Without a default it stays 0.
        if (value != null) defaultValue = (Integer) value;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        final TextView current = view.findViewById(R.id.current_value);
        ((TextView) view.findViewById(R.id.min_value)).setText(String.valueOf(minValue));
        ((TextView) view.findViewById(R.id.max_value)).setText(String.valueOf(maxValue));
        seekBar = view.findViewById(R.id.seek_bar);
        // For example, with minValue 64 and maxValue 1024 the bar runs 0 to 960, and progress 192
        // shows and stores 256.
        seekBar.setMax(maxValue - minValue);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                current.setText(String.valueOf(progress + minValue));
            }
            public void onStartTrackingTouch(SeekBar bar) {
            }
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // The stored value, or the default before any save, places the slider, and the label shows
        // the same number.
        int value = getPersistedInt(defaultValue);
        seekBar.setProgress(value - minValue);
        current.setText(String.valueOf(value));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        int value = seekBar.getProgress() + minValue;
        // Only OK stores the slider's value, and only if the change listener accepts it. Cancel
        // discards the slider's position.
        if (positiveResult && callChangeListener(value)) persistInt(value);
    }
}
