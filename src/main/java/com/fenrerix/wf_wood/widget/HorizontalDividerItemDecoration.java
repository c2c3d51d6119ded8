/*
 * Draws a line-coloured strip of divider_height pixels under every list row: getItemOffsets
 * reserves that much space below each item and onDraw paints the strip into it. Instances come
 * only from Builder, since the constructor is private; colour and height are read once from
 * resources when it is built.
 */
package com.fenrerix.wf_wood.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrerix.wf_wood.R;

/**
 * 列表的横向分割线
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    private HorizontalDividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.line));
        height = context.getResources().getDimensionPixelSize(R.dimen.divider_height);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without this reserved space the strip painted in onDraw, which runs beneath the item
        // views, would sit under the next row and be hidden.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so rows off screen get no strip until they are laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Uses the child's laid-out edges: a row from 0 to 120 px with a height of 2 gets a
            // strip from 120 to 122, as wide as the row itself.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(context);
        }
    }
}
