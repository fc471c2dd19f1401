package com.ixlerel.dev17714.app1034512;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A screen that shows one YouTube playlist feed as a grid, page by page: a pull at the top reloads
 * it, a pull at the bottom appends the next page.
 */
public abstract class YouTubeActivityBase extends AndromoActivity {

	private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
	/** Pages held directly before the pool shares slots, and the step it grows by. */
	private static final int POOL_MIN_PAGES = 10;
	private static final int POOL_CHUNK_PAGES = 10;

	protected RecyclerView recyclerView;
	private RecyclerView.Adapter adapter;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private ItemListPool pages;
	private int pageSize;
	private int pageCount;
	private int itemCount;
	private String nextPageToken;
	private boolean loading;
	/** Bumped by refresh(), so a load that was running before it is dropped when it ends. */
	private int generation;
	int spanCount;

	protected abstract float getDecorationSize();
	protected abstract int getDecorationType();
	protected abstract int getLayoutColumns();
	protected abstract boolean getLayoutMatchNaturalSpanSize();
	protected abstract float getLayoutMaxSpanSize();
	protected abstract int getLayoutMaxSpansLandscape();
	protected abstract int getLayoutMaxSpansPortrait();
	protected abstract float getLayoutMinSpanSize();
	protected abstract int getLayoutMinSpans();
	protected abstract int getLayoutStyle();
	public abstract ItemBindingUtils getItemBindingUtils();
	protected abstract String getFeedUrl();
	protected abstract void startRefresh();
	protected abstract void finishRefresh();
	protected abstract RecyclerView.Adapter createAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		spanCount = getSpanCount();
		if (getLayoutStyle() == 0) {
			recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
		} else {
			recyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
		}
		if (getDecorationType() == 1) {
			recyclerView.addItemDecoration(new DividerItemDecoration(this));
		}
		adapter = createAdapter();
		recyclerView.setAdapter(adapter);
		loadFeed(false, false);
	}

	/**
	 * Columns: screen width over the minimum span size, kept between the minimum and the
	 * orientation's maximum, then raised so no span is wider than the maximum span size. Without
	 * natural span size, the fixed column count.
	 */
	int getSpanCount() {
		if (!getLayoutMatchNaturalSpanSize()) {
			return getLayoutColumns();
		}
		Configuration config = getResources().getConfiguration();
		int max = config.orientation == Configuration.ORIENTATION_LANDSCAPE
				? getLayoutMaxSpansLandscape() : getLayoutMaxSpansPortrait();
		int spans = (int) (config.screenWidthDp / getLayoutMinSpanSize());
		spans = Math.max(getLayoutMinSpans(), Math.min(max, spans));
		if (getLayoutMaxSpanSize() > 0) {
			spans = Math.max(spans, (int) Math.ceil(config.screenWidthDp / getLayoutMaxSpanSize()));
		}
		return spans;
	}

	int getItemCount() {
		return itemCount;
	}

	/** The video at a list position, read from its page; null when that page is not held. */
	Item getItem(int position) {
		if (pages == null || position < 0 || position >= itemCount) {
			return null;
		}
		return pages.acquire(position / pageSize).get(position % pageSize);
	}

	/** Drops what is shown and loads the first page again. */
	protected void refresh() {
		generation++;
		loading = false;
		pages = null;
		itemCount = 0;
		pageCount = 0;
		nextPageToken = null;
		adapter.notifyDataSetChanged();
		loadFeed(false, true);
	}

	/**
	 * Loads the first page, or with nextPage the page after those shown. With no next page nothing
	 * loads, and userRequested says so.
	 */
	protected void loadFeed(boolean nextPage, boolean userRequested) {
		if (loading) {
			return;
		}
		String url = getFeedUrl();
		if (nextPage && pageCount > 0) {
			if (nextPageToken == null) {
				if (userRequested) {
					Toast.makeText(this, R.string.feed_no_more, Toast.LENGTH_SHORT).show();
				}
				finishRefresh();
				return;
			}
			url += "&pageToken=" + nextPageToken;
		} else {
			startRefresh();
		}
		loading = true;
		final String pageUrl = url;
		final int loadGeneration = generation;
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				JSONObject page = null;
				try {
					page = new JSONObject(fetch(pageUrl));
				} catch (IOException | JSONException e) {
					page = null;
				}
				final JSONObject result = page;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (loadGeneration == generation && !isDestroyed()) {
							onPageLoaded(result);
						}
					}
				});
			}
		});
	}

	private void onPageLoaded(JSONObject page) {
		loading = false;
		try {
			if (page == null) {
				throw new JSONException("no page");
			}
			addPage(page);
		} catch (JSONException e) {
			Toast.makeText(this, R.string.feed_load_failed, Toast.LENGTH_SHORT).show();
		}
		finishRefresh();
	}

	private void addPage(JSONObject page) throws JSONException {
		JSONArray entries = page.getJSONArray("items");
		JSONObject pageInfo = page.getJSONObject("pageInfo");
		Item[] items = new Item[entries.length()];
		for (int i = 0; i < items.length; i++) {
			JSONObject snippet = entries.getJSONObject(i).getJSONObject("snippet");
			items[i] = new Item(snippet.optString("title"), snippet.optString("description"),
					snippet.getJSONObject("thumbnails").getJSONObject("medium").getString("url"),
					snippet.getJSONObject("resourceId").getString("videoId"));
		}
		if (pages == null) {
			pageSize = Math.max(1, pageInfo.getInt("resultsPerPage"));
			pages = new ItemListPool(POOL_MIN_PAGES, POOL_CHUNK_PAGES, pageSize);
		}
		int totalPages = (pageInfo.getInt("totalResults") + pageSize - 1) / pageSize;
		pages.ensureCapacity(pageCount + 1, Math.max(totalPages, pageCount + 1));
		ItemList list = pages.acquire(pageCount);
		for (int i = 0; i < items.length; i++) {
			list.set(i, items[i]);
		}
		pageCount++;
		int start = itemCount;
		itemCount += items.length;
		nextPageToken = page.optString("nextPageToken", null);
		adapter.notifyItemRangeInserted(start, items.length);
	}

	private static String fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
