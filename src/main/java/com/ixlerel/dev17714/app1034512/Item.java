package com.ixlerel.dev17714.app1034512;

/**
 * One video of a feed: what a list item shows and opens.
 */
public final class Item {
	final String title;
	final String description;
	final String thumbnailUrl;
	final String videoId;

	Item(String title, String description, String thumbnailUrl, String videoId) {
		this.title = title;
		this.description = description;
		this.thumbnailUrl = thumbnailUrl;
		this.videoId = videoId;
	}
}
