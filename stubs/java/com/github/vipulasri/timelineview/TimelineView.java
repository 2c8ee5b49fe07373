// Stands in for the library com.github.vipulasri:timelineview (TimelineView), which no registry
// here serves: a vertical timeline column that draws a marker with a line above and below it.
// Only the members the app calls are here.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    /** The view types a list hands to initLine: where the row stands in the list. */
    public static class LineType {
        public static final int NORMAL = 0;
        public static final int START = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    private Drawable marker;
    private final int markerSize;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = Math.round(25 * density);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(Math.max(1f, 2 * density));
        dotPaint.setColor(Color.GRAY);
    }

    /** START for the first row, END for the last, ONLYONE for a single row, NORMAL otherwise. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.START;
        } else if (position == totalSize - 1) {
            return LineType.END;
        } else {
            return LineType.NORMAL;
        }
    }

    /** Hides the line above the marker on the first row and the line below it on the last. */
    public void initLine(int viewType) {
        drawStartLine = viewType != LineType.START && viewType != LineType.ONLYONE;
        drawEndLine = viewType != LineType.END && viewType != LineType.ONLYONE;
        postInvalidate();
    }

    /** May be called off the main thread (the app loads markers on worker threads). */
    public void setMarker(Drawable marker) {
        this.marker = marker;
        postInvalidate();
    }

    public Drawable getMarker() {
        return marker;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = Math.min(markerSize, Math.min(contentWidth, contentHeight));
        int centerX = getPaddingLeft() + contentWidth / 2;
        int centerY = getPaddingTop() + contentHeight / 2;
        Rect bounds = new Rect(centerX - size / 2, centerY - size / 2,
                centerX + size / 2, centerY + size / 2);
        if (drawStartLine) {
            canvas.drawLine(centerX, 0, centerX, bounds.top, linePaint);
        }
        if (drawEndLine) {
            canvas.drawLine(centerX, bounds.bottom, centerX, getHeight(), linePaint);
        }
        Drawable current = marker;
        if (current != null) {
            current.setBounds(bounds);
            current.draw(canvas);
        } else {
            canvas.drawCircle(centerX, centerY, size / 2f, dotPaint);
        }
    }
}
