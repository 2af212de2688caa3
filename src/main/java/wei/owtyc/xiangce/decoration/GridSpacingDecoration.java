/*
 * Computes each cell's offsets in a vertical grid from the cell's adapter position alone.
 */
package wei.owtyc.xiangce.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps around the cells of a grid: horizontalSpacing between and beside the columns,
 * verticalSpacing between and above and below the rows.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // For spacing s = 30 and 2 columns: column 0 gets left 30 and right 15, and column 1 gets
        // left 15 and right 30. The outer edges stay 30, and the inner gap is 15 + 15 = 30.
        outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
        outRect.right = (column + 1) * horizontalSpacing / spanCount;
        // Only the first row gets a top gap, while every row gets a bottom gap, so rows are one
        // verticalSpacing apart.
        if (position < spanCount) {
            outRect.top = verticalSpacing;
        }
        outRect.bottom = verticalSpacing;
    }
}
