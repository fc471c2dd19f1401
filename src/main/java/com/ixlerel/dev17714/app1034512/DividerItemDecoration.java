/*
 * Draws dividers between the items of a RecyclerView that uses a linear, grid or staggered grid
 * layout manager, using the theme's list divider drawable. getItemOffsets reserves room for the
 * divider on up to one horizontal and one vertical edge of each item. onDraw then paints into that
 * room, using each child's decorated bounds plus its current translation. Both methods refresh a
 * shared GridState from the layout manager on each call, and per-child span data goes into one
 * reused SpanInfo. Row tests work on adapter positions and the span count, so position p is
 * treated as being in row p / spanCount.
 */
package com.ixlerel.dev17714.app1034512;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only the framework listDivider attribute is read, so the divider comes from the context's
     * theme.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * Its intrinsic width and height set both the offsets and the drawn thickness; it is
     * dereferenced without null checks, so the theme needs to provide it.
     */
    private Drawable divider;
    /**
     * Reused for every child's decorated bounds, so drawing allocates no Rect per item.
     */
    private final Rect bounds = new Rect();
    /**
     * Created on the first onDraw or getItemOffsets call and refreshed on each later one, so
     * changes to span count, orientation and reversal are picked up.
     */
    private GridState gridState;
    /**
     * Filled by updateSpanInfo for one child at a time; its values only hold for that child right
     * after the call.
     */
    private final SpanInfo spanInfo = new SpanInfo();
    /**
     * When true in a vertical layout, the first-row edge divider is drawn even if not every item
     * has a child view.
     */
    private boolean showLastDivider;
    /**
     * When true, getItemOffsets reserves no space around any item.
     */
    private boolean noOffsets;

    public DividerItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // Index 0 matches the single entry of ATTRS; the TypedArray is recycled right away because
        // only the drawable is kept.
        divider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Without a layout manager, updateGridState would throw, so nothing is drawn.
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        if (gridState == null) {
            gridState = new GridState(recyclerView);
        } else {
            updateGridState(recyclerView, gridState);
        }
        final int spanCount = gridState.spanCount;
        final int orientation = gridState.orientation;
        final boolean reverseLayout = gridState.reverseLayout;
        // Vertical lists get a horizontal divider per row plus a vertical divider between spans;
        // horizontal lists get a bottom divider per item plus a vertical one on the leading or
        // trailing edge.
        if (orientation == RecyclerView.VERTICAL) {
            if (reverseLayout) {
                canvas.save();
                final int childCount = recyclerView.getChildCount();
                final int itemCount = state.getItemCount();
                // True when every adapter item has a child view, e.g. 5 children for 5 items; then
                // dividers are drawn for the last row too.
                final boolean isLaidOutCompletely = childCount >= state.getItemCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    int position = recyclerView.getChildAdapterPosition(child);
                    recyclerView.getDecoratedBoundsWithMargins(child, bounds);
                    // Adding the rounded translation keeps the divider attached to a child while a
                    // translation animation moves it.
                    final int left = bounds.left + Math.round(android.support.v4.view.ViewCompat.getTranslationX(child));
                    final int right = bounds.right + Math.round(android.support.v4.view.ViewCompat.getTranslationX(child));
                    final int top = bounds.top + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                    // In reverse layout the row divider hangs from the item's top edge, matching
                    // the top offset reserved in getItemOffsets.
                    final int bottom = top + divider.getIntrinsicHeight();
                    // The last row's divider is skipped while some items have no view; for
                    // spanCount 3 and 7 items, position 6 gets none.
                    if (isLaidOutCompletely || !isInLastRow(position, spanCount, itemCount)) {
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                    if (isLaidOutCompletely || showLastDivider) {
                        // First-row items (positions below spanCount) also get a divider on the
                        // opposite edge, here the bottom of their bounds.
                        if (isInFirstRow(position, spanCount)) {
                            int _bottom = bounds.bottom + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                            int _top = _bottom - divider.getIntrinsicHeight();
                            divider.setBounds(left, _top, right, _bottom);
                            divider.draw(canvas);
                        }
                    }
                    updateSpanInfo(recyclerView, child, spanInfo);
                    // Items whose spans reach the final column get no right-edge divider; with 3
                    // spans, an item at index 1 of size 2 ends the row.
                    if (!isLastSpan(spanInfo.spanIndex, spanInfo.spanSize, spanCount)) {
                        int _top = bounds.top + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                        int _bottom = bounds.bottom + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                        int _left = right - divider.getIntrinsicWidth();
                        divider.setBounds(_left, _top, right, _bottom);
                        divider.draw(canvas);
                    }
                }
                // Pairs with the save above, so canvas state does not carry into later drawing.
                canvas.restore();
            } else {
                canvas.save();
                final int childCount = recyclerView.getChildCount();
                final int itemCount = state.getItemCount();
                final boolean isLaidOutCompletely = childCount >= state.getItemCount();
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    int position = recyclerView.getChildAdapterPosition(child);
                    recyclerView.getDecoratedBoundsWithMargins(child, bounds);
                    final int left = bounds.left + Math.round(android.support.v4.view.ViewCompat.getTranslationX(child));
                    final int right = bounds.right + Math.round(android.support.v4.view.ViewCompat.getTranslationX(child));
                    final int bottom = bounds.bottom + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                    // Here the row divider sits on the bottom edge, matching the bottom offset in
                    // getItemOffsets.
                    final int top = bottom - divider.getIntrinsicHeight();
                    if (isLaidOutCompletely || !isInLastRow(position, spanCount, itemCount)) {
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(canvas);
                    }
                    if (isLaidOutCompletely || showLastDivider) {
                        // First-row items also get a divider along their top edge.
                        if (isInFirstRow(position, spanCount)) {
                            int _top = bounds.top + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                            int _bottom = _top + divider.getIntrinsicHeight();
                            divider.setBounds(left, _top, right, _bottom);
                            divider.draw(canvas);
                        }
                    }
                    updateSpanInfo(recyclerView, child, spanInfo);
                    if (!isLastSpan(spanInfo.spanIndex, spanInfo.spanSize, spanCount)) {
                        int _top = bounds.top + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                        int _bottom = bounds.bottom + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                        int _left = right - divider.getIntrinsicWidth();
                        divider.setBounds(_left, _top, right, _bottom);
                        divider.draw(canvas);
                    }
                }
                canvas.restore();
            }
        } else if (reverseLayout) {
            // Horizontal reverse layout: every item gets a bottom divider, and items outside the
            // last row get a vertical divider on their left edge.
            canvas.save();
            final int childCount = recyclerView.getChildCount();
            final int itemCount = state.getItemCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(child);
                recyclerView.getDecoratedBoundsWithMargins(child, bounds);
                final int left = bounds.left + Math.round(android.support.v4.view.ViewCompat.getTranslationX(child));
                final int right = bounds.right + Math.round(android.support.v4.view.ViewCompat.getTranslationX(child));
                final int bottom = bounds.bottom + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
                if (!isInLastRow(position, spanCount, itemCount)) {
                    final int _top = bounds.top + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                    final int _bottom = bounds.bottom + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                    final int _right = left + divider.getIntrinsicWidth();
                    divider.setBounds(left, _top, _right, _bottom);
                    divider.draw(canvas);
                }
            }
            canvas.restore();
        } else {
            // Horizontal forward layout mirrors the branch above but puts the vertical divider on
            // the right edge.
            canvas.save();
            final int childCount = recyclerView.getChildCount();
            final int itemCount = state.getItemCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(child);
                recyclerView.getDecoratedBoundsWithMargins(child, bounds);
                final int left = bounds.left + Math.round(android.support.v4.view.ViewCompat.getTranslationX(child));
                final int right = bounds.right + Math.round(android.support.v4.view.ViewCompat.getTranslationX(child));
                final int bottom = bounds.bottom + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
                if (!isInLastRow(position, spanCount, itemCount)) {
                    final int _top = bounds.top + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                    final int _bottom = bounds.bottom + Math.round(android.support.v4.view.ViewCompat.getTranslationY(child));
                    final int _left = right - divider.getIntrinsicWidth();
                    divider.setBounds(_left, _top, right, _bottom);
                    divider.draw(canvas);
                }
            }
            canvas.restore();
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (noOffsets) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        final int position = parent.getChildAdapterPosition(view);
        final int itemCount = state.getItemCount();
        // Same lazy creation as in onDraw; offsets are requested during layout, which can come
        // before the first draw.
        if (gridState == null) {
            gridState = new GridState(parent);
        } else {
            updateGridState(parent, gridState);
        }
        final int spanCount = gridState.spanCount;
        final int orientation = gridState.orientation;
        final boolean reverseLayout = gridState.reverseLayout;
        // Vertical layouts reserve the divider width on the right of every item and its height at
        // the bottom, or at the top when reversed, so onDraw's row dividers fall inside the
        // offset.
        if (orientation == RecyclerView.VERTICAL) {
            updateSpanInfo(parent, view, spanInfo);
            if (reverseLayout) {
                outRect.left = 0;
                outRect.top = divider.getIntrinsicHeight();
                outRect.right = divider.getIntrinsicWidth();
                outRect.bottom = 0;
            } else {
                outRect.left = 0;
                outRect.top = 0;
                outRect.right = divider.getIntrinsicWidth();
                outRect.bottom = divider.getIntrinsicHeight();
            }
        } else {
            if (reverseLayout) {
                // Horizontal layouts give the last row no vertical spacing; e.g. 6 items over 3
                // spans leave positions 3 to 5 with a 0 offset on that side.
                outRect.left = isInLastRow(position, spanCount, itemCount) ? 0 : divider.getIntrinsicWidth();
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = divider.getIntrinsicHeight();
            } else {
                outRect.left = 0;
                outRect.top = 0;
                outRect.right = isInLastRow(position, spanCount, itemCount) ? 0 : divider.getIntrinsicWidth();
                outRect.bottom = divider.getIntrinsicHeight();
            }
        }
    }

    /**
     * Copies span count, orientation and reversal from the current layout manager into gridState;
     * any other manager type throws UnsupportedOperationException.
     */
    private static void updateGridState(RecyclerView recyclerView, GridState gridState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
        // be read as single-span lists.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridState.spanCount = gridLayoutManager.getSpanCount();
            gridState.orientation = gridLayoutManager.getOrientation();
            gridState.reverseLayout = gridLayoutManager.getReverseLayout();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            gridState.spanCount = staggeredGridLayoutManager.getSpanCount();
            gridState.orientation = staggeredGridLayoutManager.getOrientation();
            gridState.reverseLayout = staggeredGridLayoutManager.getReverseLayout();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // A plain linear list is treated as a grid with one span.
            gridState.spanCount = 1;
            gridState.orientation = linearLayoutManager.getOrientation();
            gridState.reverseLayout = linearLayoutManager.getReverseLayout();
        } else {
            throw new UnsupportedOperationException("Incompatible layout manager.");
        }
    }

    /**
     * Reads the child's span index and size from its layout params; the cast assumes the child's
     * params come from this RecyclerView's layout manager.
     */
    private static void updateSpanInfo(RecyclerView recyclerView, View child, SpanInfo spanInfo) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) child.getLayoutParams();
            spanInfo.spanIndex = layoutParams.getSpanIndex();
            spanInfo.spanSize = layoutParams.getSpanSize();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
            spanInfo.spanIndex = layoutParams.getSpanIndex();
            // A full-span staggered item counts as covering all spanCount spans; others count as
            // one.
            if (layoutParams.isFullSpan()) {
                spanInfo.spanSize = staggeredGridLayoutManager.getSpanCount();
            } else {
                spanInfo.spanSize = 1;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // Linear lists always report index 0 and size 1, so with one span every item is its
            // last span and gets no right-edge divider.
            spanInfo.spanIndex = 0;
            spanInfo.spanSize = 1;
        } else {
            throw new UnsupportedOperationException("Incompatible layout manager.");
        }
    }

    /**
     * With 3 spans, positions 0, 1 and 2 are in the first row.
     */
    private static boolean isInFirstRow(int position, int spanCount) {
        return position < spanCount;
    }

    /**
     * (itemCount - 1) / spanCount is the index of the last row; e.g. 8 items and 3 spans give 7 /
     * 3 = 2, so positions 6 and 7 are last. With 0 items it is 0, so every position from 0 counts
     * as last.
     */
    private static boolean isInLastRow(int position, int spanCount, int itemCount) {
        int rowCount = (itemCount - 1) / spanCount;
        return position >= rowCount * spanCount;
    }

    /**
     * True when the item's spans end exactly at spanCount, e.g. index 2 and size 1 with 3 spans.
     */
    private static boolean isLastSpan(int spanIndex, int spanSize, int spanCount) {
        return spanIndex + spanSize == spanCount;
    }

    /**
     * Span position and width of one child; -1 marks values not yet filled.
     */
    static final class SpanInfo {
        public int spanIndex = -1;
        public int spanSize = -1;

        public SpanInfo() {
        }
    }

    /**
     * Layout manager settings cached between calls; the constructor fills them at once, so a new
     * instance is never half set.
     */
    static final class GridState {
        public int spanCount;
        public int orientation;
        public boolean reverseLayout;

        public GridState(RecyclerView recyclerView) {
            DividerItemDecoration.updateGridState(recyclerView, this);
        }
    }
}
