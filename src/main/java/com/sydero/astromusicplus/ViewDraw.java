/*
 * Draws a square grid of 12 columns, toggles its cells on touch and plays the tapped row's sound
 * through the shared MusicContent instance. Cell state lives in points, indexed [column][row],
 * where 1 means on. onMeasure sizes the cells and allocates the array when none was set. Touches
 * flip entries and trigger a redraw. onDraw paints the grid lines, the optional highlighted column
 * and a circle for each set cell. melodyUpdateState turns false after any tap, and the hosting
 * activity reads it and sets it back.
 */
package com.sydero.astromusicplus;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ViewDraw extends View {
    static final int cols = 12;
    private Paint GrdPnt = new Paint();
    private Paint CrclPnt = new Paint();
    private Paint HighPnt = new Paint();
    /**
     * When true, onDraw shades the column given by highlight. highlightColumn sets it, and
     * clearPnts or the host clears it.
     */
    public boolean highlighting = false;
    MusicContent mMusicContent = MusicContent.getInstance();
    Context ctn;

	private int[][] points;
    private int rows;
    private int h, w, side;
    private int highlight;
    private float pitchVolume;
    private static String TAG = "viewDraw";
    /**
     * Stays true while the grid has had no taps since the host last reset it; a tap sets it false.
     */
    boolean melodyUpdateState = true;
	
    public ViewDraw(Context context, AttributeSet attrs) {
        super(context, attrs); 
        ctn = context;
    }
    public ViewDraw(Context context) {
        super(context);
        ctn = context;
    }
    public float getPitchVolume() {
		return pitchVolume;
	}
	public void setPitchVolume(float pitchVolume) {
		this.pitchVolume = pitchVolume;
	}
    /**
     * Call this before the first draw: it gives circles a blurred edge and sets the highlight to a
     * translucent grey fill.
     */
    public void initDraw(){
        this.CrclPnt.setMaskFilter(new BlurMaskFilter(10,BlurMaskFilter.Blur.NORMAL));
        this.HighPnt.setColor(0X7F888888);
        this.CrclPnt.setStyle(Paint.Style.FILL);
        this.GrdPnt.setAntiAlias(true);
        this.CrclPnt.setAntiAlias(true);
    }
    public MusicContent getMC(){
        return mMusicContent;
    }
    public int[][] getPoints() {
        return points;
    }
    public void setPoints(int[][] points) {
        this.points = points;
    }
    public void highlightColumn(int n){
        highlighting = true;
        highlight = n;
        invalidate();
    }
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square view: both sides take the height
        int width = MeasureSpec.getSize(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        h = getMeasuredHeight(); w = h;
        // side is the cell edge and rows is how many cells fit; for a 600 px height, side is 50
        // and rows is 12. The array gets two spare slots in the first index and 14 in the second,
        // so onDraw, which walks i up to cols and j up to rows inclusive, stays in bounds.
        side = w/(cols); rows = w/side;
        if (points == null) points = new int[rows+2][14];
    }
    /**
     * Drops every toggled cell and the column highlight; the new array is sized from the last
     * measured rows.
     */
    public void clearPnts(){
    	points = new int[rows+2][14];
        highlighting = false;
        invalidate();
    }
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;
        int index = (action & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
        // Only finger-down events toggle a cell. Returning true for ACTION_DOWN keeps the
        // gesture's later events coming, so a second finger's ACTION_POINTER_DOWN also toggles.
        if (actionCode == MotionEvent.ACTION_DOWN || actionCode == MotionEvent.ACTION_POINTER_DOWN) {
            updateData(event,index, actionCode);
            invalidate();
            // Marks the grid as changed so the host can ask before discarding it.
            melodyUpdateState = false; 
            return true;
        }
        return false;
    }

    private void updateData(MotionEvent event, int index, int actionCode) {
        // Touches in the strip past the last grid line belong to the last column or row.
        int x = Math.min((int)(event.getX(index)/(side)), cols - 1);
		int y = Math.min((int)(event.getY(index)/(side)), cols - 1);
        // Flips 0 to 1 and 1 to 0; with side 50, a tap at (130, 260) flips points[2][5] and plays
        // row 5.
        points[x][y] = (points[x][y] + 1) % 2;
		mMusicContent.play(y,pitchVolume);
    }
    /**
     * Outer i is the row for horizontal lines and circle colour, and it is also the column tested
     * for highlighting; inner j walks the first index of points.
     */
    public void onDraw(Canvas canvas){
        int i, j;
        this.GrdPnt.setColor(0X82CCCCCC);
        for(i=0;i<=cols;i++){
            if (i == cols) {
                // The last line goes at h-1 so it falls inside the view.
                canvas.drawLine(0, h-1, w, h-1, GrdPnt);
            } else {
                canvas.drawLine(0, i*side, w, (i)*side, GrdPnt);
            }
            // The blue part of the colour grows by 21 per row: 21 for row 0, 252 for row 11.
            this.CrclPnt.setARGB(255,255,128,i*21+21);
            for(j=0;j<=rows;j++){
                if (highlighting && highlight == i) {
                    // The rectangle sits at x = i*side, so the shaded strip is column i, painted
                    // one cell for each j.
                    canvas.drawRect(i * side, j * side, (i + 1) * side, (j + 1) * side, HighPnt);
                }
                // points[j][i] is column j and row i, the same [x][y] order that updateData
                // writes.
                if (points[j][i] == 1) {
                    canvas.drawCircle(j*side+(float)side/2,(float)side/2+side*i,(float)side/3,CrclPnt);
                }
            }
        }

        for(j=0;j<=rows;j++){
            if (j == rows) {
                canvas.drawLine(w-1, 0, w-1, h, GrdPnt);
            } else {
                canvas.drawLine(j * side, 0, side * j, h, GrdPnt);
            }

        }
    }
    public boolean getMelodyUpdateState() {
    	return melodyUpdateState;
    }
    public void setMelodyUpdateState(boolean st) {
    	melodyUpdateState = st;
    }
	public int getCols() {
		return cols;
	}
}
