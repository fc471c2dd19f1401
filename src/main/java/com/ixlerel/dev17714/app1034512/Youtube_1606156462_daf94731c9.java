/*
 * Activity that lists a YouTube feed in a grid. It fills YouTubeActivityBase's hooks with fixed
 * layout numbers, string resources for the title and feed URL, and a 16:9 AspectRatioAdapter. Two
 * swipe layouts drive loading, and startRefresh and finishRefresh set and clear their spinners.
 * Both layouts are looked up in onCreate and may be absent, so every use checks for null.
 */
package com.ixlerel.dev17714.app1034512;

import android.os.Bundle;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;

public class Youtube_1606156462_daf94731c9
		extends YouTubeActivityBase {

	/**
	 * Static and created lazily, so one instance is shared by every instance of this activity for
	 * the life of the process.
	 */
	private static DefaultItemBindingUtils itemBindingUtils;

	/**
	 * Also static; isParentReachable passes this activity and the string material to it.
	 */
	private static AndromoActivity.ThemeChecker parentChecker = new AndromoActivity.ThemeChecker();

	private SwipeRefreshLayout swipeRefreshLayout;
	private BottomSwipeRefreshLayout bottomSwipeRefreshLayout;

	@Override
	protected boolean isParentReachable() {
		return parentChecker.check(this, "material");
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Youtube_1606156462_daf94731c9_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "YouTube";
	}

	@Override
	protected float getDecorationSize() {
		return 4;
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
	protected int getLayoutColumns() {
		return 4;
	}

	@Override
	protected boolean getLayoutMatchNaturalSpanSize() {
		return true;
	}

	@Override
	protected float getLayoutMaxSpanSize() {
		return 0;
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
		return 180;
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
	protected void setContentView() {
		setContentView(R.layout.youtube_main);
	}

	@Override
	public ItemBindingUtils getItemBindingUtils() {
		if (itemBindingUtils == null) {
			itemBindingUtils = new DefaultItemBindingUtils();
		}
		return itemBindingUtils;
	}

	@Override
	protected final String getFeedUrl() {
		return getString(R.string.Youtube_1606156462_daf94731c9_youtube_feed_url);
	}

	@Override
	protected final void finishRefresh() {
		// Clearing the top spinner needs no delay and happens even when the bottom one is not
		// refreshing.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}

		// The bottom indicator is reset only when the bottom layout exists and is refreshing, and
		// recyclerView is set.
		if (bottomSwipeRefreshLayout != null
				&& bottomSwipeRefreshLayout.refreshing
				&& recyclerView != null) {
			// The runnable reads bottomSwipeRefreshLayout and recyclerView when it runs 350 ms
			// later, not when it is posted.
			recyclerView.postDelayed(new Runnable() {

				@Override
				public final void run() {
					bottomSwipeRefreshLayout.setRefreshing(false);
					recyclerView.smoothScrollBy(0, DisplayUtils.dpToPx(Youtube_1606156462_daf94731c9.this, 64f));
				}

			}, 350L);
		}
	}

	@Override
	protected final void startRefresh() {
		// Only the top layout is set refreshing here. The bottom one is cleared in
		// finishRefresh.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(true);
		}
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setToolbarTitle(R.string.Youtube_1606156462_daf94731c9_activity_title);

		// If the current layout has no swipe_container, findViewById gives null and no top refresh
		// listener is set. bottom_swipe_container is handled the same way.
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

				@Override
				public final void onRefresh() {
					refresh();
				}

			});
		}

		bottomSwipeRefreshLayout = (BottomSwipeRefreshLayout) findViewById(R.id.bottom_swipe_container);
		if (bottomSwipeRefreshLayout != null) {
			bottomSwipeRefreshLayout.setOnBottomRefreshListener(new BottomSwipeRefreshLayout.OnBottomRefreshListener() {

				@Override
				public final void onBottomRefresh() {
					// Pulling from the bottom calls loadFeed(true, true), while pulling from the
					// top calls refresh.
					loadFeed(true, true);
				}

			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.youtube_list_options_menu, menu);

		// The menu is inflated before super runs, so the base class already sees these items in
		// it.
		return super.onCreateOptionsMenu(menu);
  	}

    @Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

    @Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
    public void onResume() {
		super.onResume();
    }

	@Override
	protected RecyclerView.Adapter createAdapter() {
		return new AspectRatioAdapter(this, "16:9");
	}

}
