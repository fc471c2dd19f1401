/*
 * Robolectric tests for the six feed screens, all loading from one local feed server that the
 * class rule starts before the first test and stops after the last. openLoaded creates a screen
 * and runs the main looper until the first row is bound, and titleAt reads a bound row's title.
 * The tests cover the first page, pulling at the top and at the bottom, tapping a video, a failed
 * load and the grid's span count per screen size. failedLoadKeepsWhatIsShownAndSaysSo stops the
 * shared server and restarts it, so later tests still have a feed.
 */
package com.ixlerel.dev17714.app1034512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.BottomSwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {

	@ClassRule
	public static final TestSupport.FeedServer server = new TestSupport.FeedServer();

	/**
	 * setupActivity runs the screen through create, start and resume. The wait then idles the main
	 * looper in 20 ms steps, for at most 10 s, until adapter position 0 has a view holder, which
	 * means the first page has arrived and been laid out.
	 */
	static <T extends YouTubeActivityBase> T openLoaded(Class<T> screen) throws Exception {
		final T activity = Robolectric.setupActivity(screen);
		TestSupport.waitUntil(() -> activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
		return activity;
	}

	/**
	 * Only rows that are laid out have a holder; for any other position the holder is null and
	 * this throws a NullPointerException.
	 */
	static String titleAt(YouTubeActivityBase activity, int position) {
		RecyclerView.ViewHolder holder = activity.recyclerView.findViewHolderForAdapterPosition(position);
		return ((TextView) holder.itemView.findViewById(R.id.titleView)).getText().toString();
	}

	@Test
	public void eachScreenShowsItsTitleAndFirstPage() throws Exception {
		// Runs in step with firstTitles: the screen at index i must show the title at index i
		// first.
		Class<?>[] screens = {Youtube_1606156462_12b82331cb.class, Youtube_1606156462_170c86d22e.class,
				Youtube_1606156462_42fc17576d.class, Youtube_1606156462_5e7260104f.class,
				Youtube_1606156462_c02393b307.class, Youtube_1606156462_daf94731c9.class};
		String[] firstTitles = {"Summer Nights", "Getting Started", "Studio A", "The Producer", "Set Building", "Best of 2024"};
		for (int i = 0; i < screens.length; i++) {
			// The cast is unchecked because the array holds Class<?>, while openLoaded wants a
			// subclass of YouTubeActivityBase.
			@SuppressWarnings("unchecked")
			YouTubeActivityBase activity = openLoaded((Class<YouTubeActivityBase>) screens[i]);
			assertEquals(activity.getActivityTitleForAnalytics(), activity.getSupportActionBar().getTitle());
			// A first page holds 8 videos on every screen.
			assertEquals(8, activity.recyclerView.getAdapter().getItemCount());
			assertEquals(firstTitles[i], titleAt(activity, 0));
		}
	}

	@Test
	public void pullAtTopReloadsFirstPage() throws Exception {
		final Youtube_1606156462_12b82331cb activity = openLoaded(Youtube_1606156462_12b82331cb.class);
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_container);
		// Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh directly,
		// which does what a finished pull at the top does without simulating the gesture. If the
		// library renames the field, this throws NoSuchFieldException.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		// A refresh empties the list at once and keeps the spinner on until the reload puts the 8
		// items back.
		assertEquals(0, activity.getItemCount());
		assertTrue(swipe.isRefreshing());
		TestSupport.waitUntil(() -> activity.getItemCount() == 8);
		assertFalse(swipe.isRefreshing());
	}

	/**
	 * Drags up from 10 px above the bottom edge, with one shared down time and event times 10 ms
	 * apart. BottomSwipeRefreshLayout measures distance as start y minus current y: the 30 px move
	 * must clear the touch slop to begin a drag, and the 200 px move clears the 64 dp threshold at
	 * any density up to 3, which starts the refresh.
	 */
	private static void pullUp(BottomSwipeRefreshLayout bottom) {
		long t = SystemClock.uptimeMillis();
		float y = bottom.getHeight() - 10;
		bottom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
		bottom.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y - 30, 0));
		bottom.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y - 200, 0));
		bottom.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y - 200, 0));
	}

	@Test
	public void pullAtBottomAppendsNextPageThenSaysNoMore() throws Exception {
		final Youtube_1606156462_12b82331cb activity = openLoaded(Youtube_1606156462_12b82331cb.class);
		final BottomSwipeRefreshLayout bottom = (BottomSwipeRefreshLayout) activity.findViewById(R.id.bottom_swipe_container);
		pullUp(bottom);
		// The layout sets refreshing itself as soon as the threshold is crossed, before any load
		// has finished.
		assertTrue(bottom.refreshing);
		// Both conditions are awaited because the indicator is cleared only after the 6 new items
		// are appended, which makes 8 + 6 = 14, with the last at index 13.
		TestSupport.waitUntil(() -> activity.getItemCount() == 14 && !bottom.refreshing);
		assertEquals("Last Dance", activity.getItem(13).title);

		// A drag only starts while the list cannot scroll further down. With 14 items it can, so
		// it is scrolled to the end first.
		activity.recyclerView.scrollToPosition(13);
		TestSupport.waitUntil(() -> !activity.recyclerView.canScrollVertically(1));
		pullUp(bottom);
		// The second pull finds nothing more. The count stays at 14, and the toast says so.
		TestSupport.waitUntil(() -> !bottom.refreshing);
		assertEquals(14, activity.getItemCount());
		assertEquals(activity.getString(R.string.feed_no_more), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapOnVideoOpensItsWatchUrl() throws Exception {
		Youtube_1606156462_12b82331cb activity = openLoaded(Youtube_1606156462_12b82331cb.class);
		// Item 1's content view is clicked. The started intent is read from the shadow, and no
		// browser runs.
		activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentView).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.youtube.com/watch?v=" + activity.getItem(1).videoId, intent.getDataString());
	}

	@Test
	public void failedLoadKeepsWhatIsShownAndSaysSo() throws Exception {
		final Youtube_1606156462_12b82331cb activity = openLoaded(Youtube_1606156462_12b82331cb.class);
		// Stopping the server makes the next request fail. The finally block restarts it on the
		// same port, so later tests in this class can load again.
		server.after();
		try {
			activity.loadFeed(true, true);
			TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
			// Waits for any toast, then requires the failure message, with all 8 shown items
			// (indices 0 to 7) still in place.
			assertEquals(activity.getString(R.string.feed_load_failed), ShadowToast.getTextOfLatestToast());
			assertEquals(8, activity.getItemCount());
			assertNotNull(activity.getItem(7));
		} finally {
			server.before();
		}
	}

	@Test
	@Config(qualifiers = "w1000dp-h600dp-land")
	public void spanCountFollowsWidthWithinOrientationLimits() throws Exception {
		YouTubeActivityBase activity = Robolectric.setupActivity(Youtube_1606156462_12b82331cb.class);
		// No wait for the feed: the span count is fixed by the time setup returns, so it doesn't
		// depend on loaded items.
		assertEquals(5, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
	}

	@Test
	@Config(qualifiers = "w320dp-h600dp-port")
	public void spanCountKeepsTheMinimumOnNarrowScreens() throws Exception {
		YouTubeActivityBase activity = Robolectric.setupActivity(Youtube_1606156462_12b82331cb.class);
		// A 320 dp portrait screen still gets 4 spans.
		assertEquals(4, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
	}
}
