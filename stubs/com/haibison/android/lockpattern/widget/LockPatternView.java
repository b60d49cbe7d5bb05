/*
 * Replaces the android-lockpattern library (com.haibison.android.lockpattern), which no registry
 * serves: only the members this app calls, written from its callers.
 */
package com.haibison.android.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots; the user draws a pattern by dragging a finger from dot to dot.
 */
public class LockPatternView extends View {

    /**
     * This stub has only Correct and Wrong; the library's DisplayMode, like the Android view it
     * derives from, also has Animate.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    /**
     * One dot of the grid.
     */
    public static class Cell {
        /**
         * The library's Cell exposes getRow, getColumn and a static of(row, column) factory. In
         * this stub, cells carry only a package-private index.
         */
        private static final Cell[] CELLS = new Cell[9];

        static {
            for (int i = 0; i < CELLS.length; i++)
                CELLS[i] = new Cell(i);
        }

        private final int index;

        private Cell(int index) {
            this.index = index;
        }

        int index() {
            return index;
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final List<Cell> pattern = new ArrayList<Cell>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener listener;
    private boolean stealthMode;
    private boolean tactileFeedback = true;
    private boolean inProgress;
    private float fingerX, fingerY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Square: the grid takes the smaller of the width and the height it is given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(Cell cell) {
        return (cell.index % 3 + 0.5f) * cellSize();
    }

    private float centerY(Cell cell) {
        return (cell.index / 3 + 0.5f) * cellSize();
    }

    /**
     * Adds the dot under (x, y), if it is near one not yet in the pattern.
     */
    private void addCellAt(float x, float y) {
        float size = cellSize();
        if (size <= 0 || x < 0 || y < 0 || x >= size * 3 || y >= size * 3)
            return;
        // Only the dot under the touch point is added. The library's view also adds a dot skipped
        // on a straight line between two chosen dots, such as the middle of a row; this stub
        // leaves it out.
        Cell cell = Cell.CELLS[(int) (y / size) * 3 + (int) (x / size)];
        float dx = x - centerX(cell), dy = y - centerY(cell);
        if (pattern.contains(cell) || dx * dx + dy * dy > size * size / 9)
            return;
        pattern.add(cell);
        if (tactileFeedback)
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        if (!inProgress) {
            inProgress = true;
            if (listener != null)
                listener.onPatternStart();
        }
        if (listener != null)
            listener.onPatternCellAdded(getPattern());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                addCellAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++)
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                addCellAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    if (listener != null)
                        listener.onPatternDetected(getPattern());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null)
                    listener.onPatternCleared();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = displayMode == DisplayMode.Wrong ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x1E, 0x88, 0xE5);
        boolean showPath = !stealthMode;
        float size = cellSize();
        pathPaint.setColor(color);
        if (showPath) {
            for (int i = 1; i < pattern.size(); i++)
                canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)),
                        centerX(pattern.get(i)), centerY(pattern.get(i)), pathPaint);
            if (inProgress)
                canvas.drawLine(centerX(pattern.get(pattern.size() - 1)),
                        centerY(pattern.get(pattern.size() - 1)), fingerX, fingerY, pathPaint);
        }
        for (Cell cell : Cell.CELLS) {
            boolean selected = showPath && pattern.contains(cell);
            dotPaint.setColor(selected ? color : Color.GRAY);
            canvas.drawCircle(centerX(cell), centerY(cell), size / (selected ? 6 : 10), dotPaint);
        }
    }

    public void clearPattern() {
        pattern.clear();
        inProgress = false;
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * A copy of the cells drawn so far, in order.
     */
    public List<Cell> getPattern() {
        return new ArrayList<Cell>(pattern);
    }

    public void setPattern(DisplayMode displayMode, List<Cell> pattern) {
        this.pattern.clear();
        this.pattern.addAll(pattern);
        setDisplayMode(displayMode);
    }

    public void setInStealthMode(boolean stealthMode) {
        this.stealthMode = stealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedback) {
        this.tactileFeedback = tactileFeedback;
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }
}
