/*
 * Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration (not served by any
 * registry): draws a one-pixel line of the given colour above the first row and below every row.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();

    private HorizontalDividerItemDecoration(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? 1 : 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                c.drawRect(child.getLeft(), child.getTop() - 1, child.getRight(), child.getTop(), mPaint);
            }
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, mPaint);
        }
    }

    public static class Builder {
        /**
         * Without color(), this stub paints light grey and ignores the context given to the
         * builder; the library's builder uses the context to draw the theme's list divider
         * instead.
         */
        private int mColor = Color.LTGRAY;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(mColor);
        }
    }
}
