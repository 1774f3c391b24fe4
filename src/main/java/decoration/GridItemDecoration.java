/*
 * Spaces grid items by their adapter position. Without flushSide the outer edges also get a full
 * spacing, and with it they get none. Each item gets verticalSpacing on top, except the first row
 * when flushTop is set.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the items of a grid of numColumns columns.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int numColumns;
    private final boolean flushTop;
    private final boolean flushSide;

    public GridItemDecoration(int spacing, int numColumns) {
        this(spacing, spacing, numColumns, false, false);
    }

    public GridItemDecoration(int horizontalSpacing, int verticalSpacing, int numColumns, boolean flushTop, boolean flushSide) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.numColumns = numColumns;
        this.flushTop = flushTop;
        this.flushSide = flushSide;
    }

    public int getSpacing() {
        return horizontalSpacing;
    }

    public int getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return verticalSpacing;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public boolean isFlushTop() {
        return flushTop;
    }

    public boolean isFlushSide() {
        return flushSide;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column is position modulo numColumns. With flushSide, 3 columns and spacing 30 give
        // lefts 0, 10, 20 and rights 20, 10, 0, so each gap between neighbours adds up to 30.
        int column = position % numColumns;
        if (flushSide) {
            // outer edges get no spacing
            outRect.left = column * horizontalSpacing / numColumns;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / numColumns;
        } else {
            // The same example gives lefts 30, 20, 10 and rights 10, 20, 30: 30 at both outer
            // edges and between neighbours.
            outRect.left = horizontalSpacing - column * horizontalSpacing / numColumns;
            outRect.right = (column + 1) * horizontalSpacing / numColumns;
        }
        outRect.top = flushTop && position < numColumns ? 0 : verticalSpacing;
    }
}
