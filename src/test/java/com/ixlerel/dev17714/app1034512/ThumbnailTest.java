/*
 * Tests thumbnails in the feed and the image target classes. The first test opens a screen at a
 * narrow and a wide size and checks that thumbnails and their views keep a 16:9 shape. The others
 * call ColorFilterImageTarget on views laid out by hand: they test when it squares a drawable,
 * applying and replacing a colour matrix, and starting and stopping the last drawable. The last
 * test checks that clearing through ClearingTarget cancels the request held by a RequestTracker
 * and empties it.
 */
package com.ixlerel.dev17714.app1034512;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SquaringDrawable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailTest {

	/**
	 * The feed test and the thumbnail URLs both use the local server on port 8089.
	 */
	@ClassRule
	public static final TestSupport.FeedServer server = new TestSupport.FeedServer();

	@Test
	public void shownVideoGetsItsThumbnailInA16by9Box() throws Exception {
		// setQualifiers applies to activities set up afterwards, so each pass opens a new screen
		// at that size.
		for (String qualifiers : new String[]{"w320dp-h600dp-port", "w1000dp-h600dp-land"}) {
			RuntimeEnvironment.setQualifiers(qualifiers);
			YouTubeActivityBase activity = FeedScreenTest.openLoaded(Youtube_1606156462_c02393b307.class);
			final ImageView image = (ImageView) activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView);
			TestSupport.waitUntil(() -> image.getDrawable() != null);
			// The ratio is compared by cross-multiplying, which avoids integer division: a 320 by
			// 180 thumbnail gives 2880 on both sides.
			assertEquals(image.getDrawable().getIntrinsicWidth() * 9, image.getDrawable().getIntrinsicHeight() * 16);
			for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
				ImageView shown = (ImageView) activity.recyclerView.getChildAt(i).findViewById(R.id.imageView);
				// The comparison is in floats with 1 px of slack because layout rounds. For
				// example, a width of 301 expects 169.3125, and a height of 169 passes. The
				// qualifiers string is the failure message.
				assertEquals(qualifiers, shown.getWidth() * 9 / 16f, shown.getHeight(), 1f);
			}
		}
	}

	/**
	 * Laying out a view without a parent still sets its bounds, so getWidth and getHeight return
	 * the given size, which the target reads.
	 */
	private static ImageView viewOfSize(int width, int height) {
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.layout(0, 0, width, height);
		return view;
	}

	/**
	 * Builds an ARGB_8888 bitmap drawable of the given size.
	 */
	private static GlideBitmapDrawable bitmap(int width, int height) {
		return new GlideBitmapDrawable(RuntimeEnvironment.getApplication().getResources(), Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	/** A frame that keeps the colour filter it is given and whether it runs. */
	private static final class Frame extends GlideDrawable {
		/**
		 * Kept so the assertions can read what the target passed in.
		 */
		ColorFilter colorFilter;
		boolean running;

		@Override public boolean isAnimated() { return false; }
		@Override public void setLoopCount(int loopCount) { }
		@Override public void draw(Canvas canvas) { }
		@Override public void setAlpha(int alpha) { }
		/**
		 * Only the colour filter and the running flag are recorded. Drawing, alpha and loop count
		 * do nothing.
		 */
		@Override public void setColorFilter(ColorFilter filter) { colorFilter = filter; }
		@Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
		@Override public void start() { running = true; }
		@Override public void stop() { running = false; }
		@Override public boolean isRunning() { return running; }
	}

	@Test
	public void squareViewAndDrawableIsSquaredOthersAreNot() {
		// 104 by 100 is a ratio of 1.04, which the test expects to count as square. With a square
		// 50 by 50 bitmap, the result is a SquaringDrawable as wide as the view.
		ImageView square = viewOfSize(100, 104);
		new ColorFilterImageTarget(square, null).onResourceReady(bitmap(50, 50), null);
		assertTrue(square.getDrawable() instanceof SquaringDrawable);
		assertEquals(100, square.getDrawable().getIntrinsicWidth());

		// 160 by 90 is about 1.78, far from square.
		ImageView wide = viewOfSize(160, 90);
		GlideBitmapDrawable resource = bitmap(50, 50);
		new ColorFilterImageTarget(wide, null).onResourceReady(resource, null);
		// In that case the target shows the very drawable it was given, unwrapped.
		assertSame(resource, wide.getDrawable());
	}

	@Test
	public void colorMatrixIsAppliedAndReappliedAndStartStopActOnLastResource() {
		ImageView view = viewOfSize(160, 90);
		ColorMatrix grey = new ColorMatrix();
		// Saturation 0 makes a greyscale matrix.
		grey.setSaturation(0);
		ColorFilterImageTarget target = new ColorFilterImageTarget(view, grey);
		Frame resource = new Frame();
		// Receiving the resource both sets the filter from the matrix and starts the drawable.
		target.onResourceReady(resource, null);
		assertTrue(resource.colorFilter instanceof ColorMatrixColorFilter);
		assertTrue(resource.isRunning());

		ColorFilter before = resource.colorFilter;
		ColorMatrix identity = new ColorMatrix();
		// Setting a matrix after loading replaces the filter on the held resource with a new
		// instance.
		target.setColorMatrix(identity);
		assertNotSame(before, resource.colorFilter);
		ColorMatrix applied = new ColorMatrix();
		((ColorMatrixColorFilter) resource.colorFilter).getColorMatrix(applied);
		// The applied values must equal the identity exactly, with zero delta.
		assertArrayEquals(identity.getArray(), applied.getArray(), 0f);

		// onStop and onStart act on the resource most recently delivered.
		target.onStop();
		assertFalse(resource.isRunning());
		target.onStart();
		assertTrue(resource.isRunning());
	}

	@Test
	public void clearingTargetStopsTheTrackedLoad() throws Exception {
		final ImageView view = viewOfSize(160, 90);
		ColorFilterImageTarget target = new ColorFilterImageTarget(view, null);
		// The tracker is given the request that into(target) started.
		RequestTracker tracker = new RequestTracker();
		Request request = Glide.with(view.getContext()).load("http://localhost:8089/vi/x/mqdefault.jpg").into(target).getRequest();
		tracker.setRequest(request);

		// Clearing a ClearingTarget built on the tracker must cancel that request and leave the
		// tracker empty.
		Glide.clear(new ClearingTarget<>(tracker));
		assertTrue(request.isCancelled());
		assertNull(tracker.getRequest());
		// A second load is used as a clock. Once its drawable arrives, and after a further 100 ms
		// and one more looper step, the cancelled load would have arrived too had it still been
		// running.
		final ImageView other = viewOfSize(160, 90);
		Glide.with(other.getContext()).load("http://localhost:8089/vi/y/mqdefault.jpg").into(new ColorFilterImageTarget(other, null));
		TestSupport.waitUntil(() -> other.getDrawable() != null);
		Thread.sleep(100);
		TestSupport.waitUntil(() -> true);
		assertNull(view.getDrawable());
	}
}
