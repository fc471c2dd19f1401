package com.ixlerel.dev17714.app1034512;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;

import youtube.YouTubeFeedServer;

/** The YouTube stand-in for a test class, and waiting for background loads. */
final class TestSupport {

	/** The YouTube stand-in on the port the feed URLs name, started before a test class and stopped after it. */
	static final class FeedServer extends ExternalResource {
		private YouTubeFeedServer server;

		@Override
		protected void before() throws IOException {
			server = new YouTubeFeedServer(8089, Paths.get("stubs/server/youtube"));
			server.start();
		}

		@Override
		protected void after() {
			server.stop();
		}
	}

	/** Runs the main looper, its clock moving 20 ms a step, until the condition holds; fails after 10 s. */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("condition not met in time");
	}
}
