/*
 * The wheel keeps a selected index mCurrent and, during a drag, a pixel offset mOffset; drawing
 * places row i at center + i*row - (mCurrent*row - mOffset). setConfig sets the colours, text size
 * and row height, and the row height also fixes the measured height of five rows. Touch moves
 * mOffset between the list ends, and a release or tap goes through setCurrentItem, which clears
 * the offset and calls the listener only when the index really changes.
 */
package com.ixbenex.zhihuifuwu.datatimedialog.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixbenex.zhihuifuwu.datatimedialog.config.PickerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings showing five rows with the current item in the middle. Dragging
 * scrolls it and settles on the nearest row on release; a tap selects the tapped row. Every change
 * of the current item is reported to the OnWheelChangedListener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private OnWheelChangedListener mListener;
    private int mCurrent, mNormalColor, mSelectorColor, mLineColor;
    // mOffset is the drag distance since ACTION_DOWN, positive when dragged down
    private float mItemHeight, mOffset, mDownY, mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setConfig(new PickerConfig());
    }

    public void setConfig(PickerConfig config) {
        mNormalColor = config.mNormalColor;
        mSelectorColor = config.mSelectorColor;
        mLineColor = config.mLineColor;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.mTextSize,
                getResources().getDisplayMetrics()));
        // At a scaled density of 2, the default 16sp text is 32px and a spacing of 2 gives 64px
        // rows, so the wheel asks for 320px.
        mItemHeight = mPaint.getTextSize() * config.mLineSpacing;
        // A layout pass is requested because onMeasure derives the height from the row height.
        requestLayout();
        invalidate();
    }

    /** Replaces the items; the current index is kept when still valid, else clamped (no callback). */
    public void setItems(List<String> items) {
        mItems = items;
        mCurrent = Math.max(0, Math.min(mCurrent, items.size() - 1));
        invalidate();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    /** Selects the item (clamped to the list) and reports a change to the listener. */
    public void setCurrentItem(int index) {
        // With an empty list the min gives -1 and the max turns it into 0.
        index = Math.max(0, Math.min(index, mItems.size() - 1));
        int old = mCurrent;
        mCurrent = index;
        // The drag offset is cleared so the newly chosen row is drawn exactly in the center band.
        mOffset = 0;
        invalidate();
        if (old != index && mListener != null) {
            mListener.onChanged(this, old, index);
        }
    }

    public void setOnChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or at-most height from the parent override the five-row
        // height.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f, half = mItemHeight / 2;
        mPaint.setColor(mLineColor);
        canvas.drawLine(0, center - half, getWidth(), center - half, mPaint);
        canvas.drawLine(0, center + half, getWidth(), center + half, mPaint);
        float position = mCurrent * mItemHeight - mOffset;
        // With mCurrent 10 and mOffset 0, first is 7 and rows 7 to 14 are drawn; the extra row on
        // each side covers rows that are only partly visible.
        int first = (int) (position / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = Math.max(0, first); i < mItems.size() && i <= first + VISIBLE_ITEMS + 2; i++) {
            float y = center + i * mItemHeight - position;
            // The colour follows the drawn position, so during a drag the highlight moves to
            // whichever row is crossing the center band.
            mPaint.setColor(Math.abs(y - center) < half ? mSelectorColor : mNormalColor);
            // Subtracting half of descent plus ascent centers the glyphs vertically on y.
            canvas.drawText(mItems.get(i), getWidth() / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = y;
                // This keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float max = mCurrent * mItemHeight;
                // With 10 items, mCurrent 3 and 64px rows, mOffset stays within -384 to 192, so
                // neither the first nor the last item can be dragged past the center.
                mOffset = Math.max(max - (mItems.size() - 1) * mItemHeight, Math.min(max, mOffset + y - mLastY));
                mLastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A movement under half a row counts as a tap: at y 32 in a 320px view, (32 - 160)
                // / 64 = -2 selects mCurrent - 2.
                if (Math.abs(y - mDownY) < mItemHeight / 2) {
                    setCurrentItem(mCurrent + Math.round((y - getHeight() / 2f) / mItemHeight));
                } else {
                    // An offset of 100px with 64px rows rounds to 2, so dragging down two rows
                    // selects the item two earlier.
                    setCurrentItem(mCurrent - Math.round(mOffset / mItemHeight));
                }
                break;
            default:
                // Other actions, such as a cancel, drop the offset without selecting anything.
                mOffset = 0;
                invalidate();
        }
        return true;
    }
}
