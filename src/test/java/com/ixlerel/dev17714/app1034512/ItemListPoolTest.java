/*
 * Unit tests of ItemListPool that write items into the pages it hands out and check which pages
 * keep them after capacity grows, and which slot a page number maps to.
 */
package com.ixlerel.dev17714.app1034512;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The page store the feed screens read by position. */
public class ItemListPoolTest {

	/**
	 * Each n gives a distinct Item, so assertSame checks identity rather than equal fields.
	 */
	private static Item video(int n) {
		return new Item("title " + n, "description " + n, "http://localhost/vi/" + n, "v" + n);
	}

	@Test
	public void pagesHeldDirectlyKeepTheirItems() {
		ItemListPool pool = new ItemListPool(10, 10, 8);
		pool.ensureCapacity(1, 2);
		Item first = video(0);
		pool.acquire(0).set(3, first);
		// The item written before capacity grows must still be in page 0 afterwards.
		pool.ensureCapacity(2, 2);
		pool.acquire(1).set(0, video(1));
		assertSame(first, pool.acquire(0).get(3));
	}

	@Test
	public void pagesPastTheMinimumGrowByChunksWithoutLosingLoadedPages() {
		ItemListPool pool = new ItemListPool(2, 2, 4);
		Item[] firsts = new Item[5];
		// Capacity is raised one page at a time, before each page is written.
		for (int page = 0; page < 5; page++) {
			pool.ensureCapacity(page + 1, 5);
			firsts[page] = video(page);
			pool.acquire(page).set(0, firsts[page]);
		}
		for (int page = 0; page < 5; page++) {
			assertSame(firsts[page], pool.acquire(page).get(0));
		}
	}

	@Test
	public void aSharedSlotIsRecycledForItsNewPage() {
		ItemListPool pool = new ItemListPool(2, 2, 4);
		// Only one page is requested here.
		pool.ensureCapacity(1, 5);
		ItemList slot = pool.acquire(0);
		slot.set(0, video(0));
		// With this pool, page 2 maps to the same ItemList object as page 0, and acquiring it
		// clears what page 0 had written.
		assertSame(slot, pool.acquire(2));
		assertNull(slot.get(0));
	}
}
