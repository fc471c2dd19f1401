/*
 * Shows one YouTube feed as a 16:9 grid inside the shared base activity, which this class
 * configures through overrides that return fixed resources and layout numbers. onCreate looks up
 * the optional top and bottom swipe containers and wires them to the base class's refresh() and
 * loadFeed(true, true). finishRefresh clears the top spinner at once and, after a bottom pull,
 * clears the bottom one 350 ms later and scrolls the list down. The binding helper sits in a
 * static field, so every instance of this activity shares one.
 */
package com.ixlerel.dev17714.app1034512;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

public class Youtube_1606156462_c02393b307 extends YouTubeActivityBase {
    private static AndromoActivity.ThemeChecker themeChecker = new AndromoActivity.ThemeChecker();
    /**
     * Created on the first getItemBindingUtils call and then reused by every instance of this
     * activity for the life of the process.
     */
    private static DefaultItemBindingUtils bindingUtilsCache;
    private SwipeRefreshLayout swipeContainer;
    private BottomSwipeRefreshLayout bottomSwipeContainer;

    @Override
    protected boolean isParentReachable() {
        return themeChecker.check(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Youtube_1606156462_c02393b307_activity_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.youtube_main);
    }

    @Override
    public ItemBindingUtils getItemBindingUtils() {
        if (bindingUtilsCache == null) {
            bindingUtilsCache = new DefaultItemBindingUtils();
        }
        return bindingUtilsCache;
    }

    @Override
    protected final String getFeedUrl() {
        return getString(R.string.Youtube_1606156462_c02393b307_youtube_feed_url);
    }

    @Override
    protected final void finishRefresh() {
        // The top spinner is cleared whenever that view exists, whether the load began at the top
        // or the bottom.
        if (this.swipeContainer != null) {
            this.swipeContainer.setRefreshing(false);
        }
        // The bottom indicator is cleared only while bottomSwipeContainer is refreshing and the
        // list exists. Otherwise only the top indicator is reset.
        if (this.bottomSwipeContainer != null && this.bottomSwipeContainer.refreshing && this.recyclerView != null) {
            // Hide the bottom refresh indicator, then scroll down by 64dp.
            this.recyclerView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Runs on the UI thread at least 350 ms later and reads the fields at that
                    // moment, not when the task was posted.
                    Youtube_1606156462_c02393b307.this.bottomSwipeContainer.setRefreshing(false);
                    Youtube_1606156462_c02393b307.this.recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1606156462_c02393b307.this, 64.0f));
                }
            }, 350);
        }
    }

    @Override
    protected final void startRefresh() {
        if (this.swipeContainer != null) {
            // Only the top spinner is turned on here; the bottom one is left alone, and
            // finishRefresh checks its refreshing flag instead.
            this.swipeContainer.setRefreshing(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lookups below come after super.onCreate because findViewById finds only views
        // already in the window; a missing id gives null and that listener is skipped.
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Youtube_1606156462_c02393b307_activity_title);
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        if (swipeContainer != null) {
            this.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    Youtube_1606156462_c02393b307.this.refresh();
                }
            });
        }
        bottomSwipeContainer = (BottomSwipeRefreshLayout) findViewById(R.id.bottom_swipe_container);
        if (bottomSwipeContainer != null) {
            this.bottomSwipeContainer.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {
                @Override
                public final void onBottomRefresh() {
                    // A bottom pull calls loadFeed with both flags true rather than refresh(), and
                    // finishRefresh later hides the bottom spinner while its refreshing flag is
                    // still set.
                    Youtube_1606156462_c02393b307.this.loadFeed(true, true);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated before the super call, so this menu's entries come first, and the
        // base class's return value decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.youtube_list_options_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected int getLayoutColumns() {
        // Fixed grid values read by the base class: 4 columns, at least 4 spans, at most 4 in
        // portrait and 5 in landscape, 180 as minimum span size and 0 as maximum.
        return 4;
    }

    @Override
    protected boolean getLayoutMatchNaturalSpanSize() {
        return true;
    }

    @Override
    protected float getLayoutMaxSpanSize() {
        return 0.0f;
    }

    @Override
    protected int getLayoutMaxSpansLandscape() {
        return 5;
    }

    @Override
    protected int getLayoutMaxSpansPortrait() {
        return 4;
    }

    @Override
    protected float getLayoutMinSpanSize() {
        return 180.0f;
    }

    @Override
    protected int getLayoutMinSpans() {
        return 4;
    }

    @Override
    protected int getLayoutStyle() {
        return 0;
    }

    @Override
    protected float getDecorationSize() {
        return 4.0f;
    }

    @Override
    protected int getDecorationType() {
        return 1;
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "YouTube";
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Each call builds a new adapter, passing "16:9" as this activity's aspect ratio.
        return new AspectRatioAdapter(this, "16:9");
    }
}
