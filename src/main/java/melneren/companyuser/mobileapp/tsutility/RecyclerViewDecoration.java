/*
 * Adds spacing around each item of a RecyclerView, with the four sides given in dp. The
 * constructor turns each dp value into whole pixels once through TsCommon.getDimension, and every
 * later layout pass reuses them.
 */
package melneren.companyuser.mobileapp.tsutility;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same left, top, right and bottom spacing, each given in dp.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    /**
     * The four offsets are kept in pixels, already rounded by Math.round.
     */
    private final int m_left;
    private final int m_top;
    private final int m_right;
    private final int m_bottom;

    /**
     * At a density of 2.0, a side of 8 dp becomes 16 px; at 1.5, a side of 5 dp gives 7.5, which
     * rounds to 8 px.
     */
    public RecyclerViewDecoration(Context _context, int _left, int _top, int _right, int _bottom) {
        m_left = TsCommon.getDimension(_context, _left);
        m_top = TsCommon.getDimension(_context, _top);
        m_right = TsCommon.getDimension(_context, _right);
        m_bottom = TsCommon.getDimension(_context, _bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets the same offsets whatever its position, so neighbours are spaced by the
        // bottom of one item plus the top of the next.
        outRect.set(m_left, m_top, m_right, m_bottom);
    }
}
