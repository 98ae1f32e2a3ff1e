/*
 * Sets each cell's gaps from its index after the header rows and its column (index modulo
 * spanCount). With includeEdge, interior gaps are split in half between neighbours, outer columns
 * get edgeHorizontal, the first row gets edgeVertical on top, and every row gets vertical below.
 * Without it, each gap is shared across a row so that cells stay equal in width.
 */
package com.caldemex.chat.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid, and at its edges when includeEdge; header rows (the
 * first headerCount positions) get none.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontal;
    private final int vertical;
    private final int edgeHorizontal;
    private final int edgeVertical;
    private final boolean includeEdge;
    /**
     * Not final, so it can be set after construction; it stays 0 until setHeaderCount is called.
     */
    private int headerCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, spacing, spacing, includeEdge);
    }

    public GridSpacingDecoration(int spanCount, int horizontal, int vertical, int edgeHorizontal, int edgeVertical,
                                 boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edgeHorizontal = edgeHorizontal;
        this.edgeVertical = edgeVertical;
        this.includeEdge = includeEdge;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns -1 for a view no longer in the adapter, which also falls
        // below 0 here.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            // Returns without setting outRect, so header rows and detached views get no gaps from
            // this decoration.
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Interior sides get half a gap each, so two neighbours add up to the full gap; with
            // an odd value such as 15, each half is 7 and the gap is 14. With spanCount 1, the
            // single column gets edgeHorizontal on both sides.
            outRect.left = column == 0 ? edgeHorizontal : horizontal / 2;
            outRect.right = column == spanCount - 1 ? edgeHorizontal : horizontal / 2;
            outRect.top = position < spanCount ? edgeVertical : 0;
            // Every row, including the last, gets the full vertical gap below it.
            outRect.bottom = vertical;
        } else {
            // With spanCount 3 and horizontal 30, the columns get left/right offsets of 0/20,
            // 10/10 and 20/0, so each gap is 30 and each cell loses 20 in total.
            outRect.left = column * horizontal / spanCount;
            outRect.right = horizontal - (column + 1) * horizontal / spanCount;
            // Without edges, only rows after the first get a gap above them, and no row gets one
            // below.
            outRect.top = position >= spanCount ? vertical : 0;
        }
    }
}
