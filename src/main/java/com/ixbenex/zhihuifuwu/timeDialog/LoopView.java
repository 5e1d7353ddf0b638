package com.ixbenex.zhihuifuwu.timeDialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Timer;

/**
 * A wheel of strings showing five rows. The middle row is item positon + totalScrollY / (l * h),
 * where l * h is the row height. Dragging moves totalScrollY; a fling runs LoopTimerTask and a
 * tap runs MyTimerTask to the tapped row. When a scroll ends b() snaps to the nearest row and
 * message 3000 makes c() report it to the LoopListener.
 */
public class LoopView extends View {
    private static final int VISIBLE_ITEMS = 5;
    int totalScrollY;
    // Wrap-around is not offered; the timer tasks read the flag.
    boolean isLoop;
    int positon;
    // Row height is l times the text height h.
    float l = 2.0F;
    int h;
    ArrayList<String> arrayList = new ArrayList<>();
    Handler handler = new MessageHandler(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private LoopListener listener;
    private Timer timer;
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        h = (int) paint.getTextSize();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Timer t = newTimer();
                t.schedule(new LoopTimerTask(LoopView.this, velocityY, t), 0, 10);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int target = getSelectItem(LoopView.this) + Math.round((e.getY() - getHeight() / 2f) / (l * h));
                Timer t = newTimer();
                t.schedule(new MyTimerTask(LoopView.this, Math.max(0, Math.min(target, arrayList.size() - 1)), t), 0, 10);
                return true;
            }
        });
    }

    private Timer newTimer() {
        if (timer != null) {
            timer.cancel();
        }
        return timer = new Timer();
    }

    static int getSelectItem(LoopView loopView) {
        int index = loopView.positon + Math.round(loopView.totalScrollY / (loopView.l * loopView.h));
        return Math.max(0, Math.min(index, loopView.arrayList.size() - 1));
    }

    /** Scrolling stopped: snap to the nearest row, then report it through message 3000. */
    static void b(LoopView loopView) {
        loopView.positon = getSelectItem(loopView);
        loopView.totalScrollY = 0;
        loopView.invalidate();
        loopView.handler.sendEmptyMessage(3000);
    }

    void c() {
        if (listener != null) {
            listener.onItemSelect(getSelectItem(this));
        }
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    /** Replaces the items, keeping the selected index when still valid (no callback). */
    public void setArrayList(ArrayList<String> list) {
        int selected = getSelectItem(this);
        arrayList = list;
        positon = Math.max(0, Math.min(selected, list.size() - 1));
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return getSelectItem(this);
    }

    /** Selects the item (clamped to the list) and reports it to the listener right away. */
    public void setCurrentItem(int index) {
        positon = Math.max(0, Math.min(index, arrayList.size() - 1));
        totalScrollY = 0;
        invalidate();
        c();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (l * h * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = l * h, center = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, center - row / 2, getWidth(), center - row / 2, paint);
        canvas.drawLine(0, center + row / 2, getWidth(), center + row / 2, paint);
        int selected = getSelectItem(this);
        for (int i = Math.max(0, selected - 3); i <= selected + 3 && i < arrayList.size(); i++) {
            float y = center + (i - positon) * row - totalScrollY;
            paint.setColor(Math.abs(y - center) < row / 2 ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(arrayList.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (timer != null) {
                    timer.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (lastY - event.getY());
                lastY -= dy;
                float row = l * h;
                totalScrollY = (int) Math.max(-positon * row, Math.min((arrayList.size() - 1 - positon) * row, totalScrollY + dy));
                invalidate();
                break;
            default:
                b(this);
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
