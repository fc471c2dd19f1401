/*
 * Starts the local feed server by hand and launches whatever activity the package's launch intent
 * names. It then renders its window to target/launcher.png and prints its title and list entries.
 * If the example.tap property is set, it taps that entry and starts the activity from the
 * resulting intent. Once the rows and their background loads have settled, it renders and prints
 * that screen the same way. show draws the whole decor view, so it must run only after setup has
 * laid the window out.
 */
package com.ixlerel.dev17714.app1034512;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: runs the app under Robolectric as Android would start it from the launcher,
 * with the YouTube stand-in running, prints what the screen shows and saves it as a PNG in target/.
 * -Dexample.tap=N then taps the launcher's entry N and shows that screen the same way.
 * Run: mvn -q test -Dtest=LaunchExample [-Dexample.tap=0]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchExample {

	@Test
	public void start() throws Exception {
		// The server is created directly rather than as a class rule, so before and after are
		// called here, and after sits in finally to stop it even when the run fails.
		TestSupport.FeedServer server = new TestSupport.FeedServer();
		server.before();
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			// The intent is passed to buildActivity, so the activity sees the same intent a
			// launcher start would give it.
			Activity launcher = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
			// Assumes the launcher sets a ListView as its only content view.
			ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
			StringBuilder shown = new StringBuilder();
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				shown.append("\n  ").append(i).append(": ").append(list.getAdapter().getItem(i));
			}
			show(launcher, "launcher", shown);

			// A value that is not a number makes parseInt throw NumberFormatException.
			String tap = System.getProperty("example.tap");
			if (tap != null) {
				// No row view and id 0: only the position matters for which screen starts.
				list.performItemClick(null, Integer.parseInt(tap), 0);
				Intent next = shadowOf(launcher).getNextStartedActivity();
				final YouTubeActivityBase screen = (YouTubeActivityBase) Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
				TestSupport.waitUntil(() -> screen.recyclerView.getChildCount() > 0);
				// The rows can appear before their thumbnails. The real-time sleep lets background
				// loads finish, and the wait that is true at once idles the looper one more 20 ms
				// step to deliver their results before drawing.
				Thread.sleep(500);
				TestSupport.waitUntil(() -> true);
				StringBuilder items = new StringBuilder();
				// Lists only the rows that are currently attached, not the whole adapter.
				for (int i = 0; i < screen.recyclerView.getChildCount(); i++) {
					View item = screen.recyclerView.getChildAt(i);
					items.append("\n  ").append(((TextView) item.findViewById(R.id.titleView)).getText())
							.append(" | ").append(((TextView) item.findViewById(R.id.subtitleView)).getText());
				}
				show(screen, "screen", items);
			}
		} finally {
			server.after();
		}
	}

	private static void show(Activity activity, String name, CharSequence content) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// A window that is not laid out has width or height 0, and createBitmap then throws
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The path is relative to the working directory. Under Maven, target/ exists. Elsewhere, a
		// missing folder makes FileOutputStream throw.
		String file = "target/" + name + ".png";
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Both shown activities must be AppCompatActivity. The leading empty string turns a null
		// title into the text "null" instead of failing.
		System.out.println("" + ((AppCompatActivity) activity).getSupportActionBar().getTitle() + content + "\n(saved " + file + ")");
	}
}
