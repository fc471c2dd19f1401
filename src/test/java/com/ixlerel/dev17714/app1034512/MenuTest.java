/*
 * Robolectric tests of each screen's action bar and options menu: the title and up arrow, up
 * navigation to the launcher, the about dialog, and an unknown item passing through. The screens
 * load their feed during setup, so the class rule keeps the local feed server running for all four
 * tests.
 */
package com.ixlerel.dev17714.app1034512;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Started once before the first test and stopped after the last.
	 */
	@ClassRule
	public static final TestSupport.FeedServer server = new TestSupport.FeedServer();

	@Test
	public void screenShowsTitleAndUpArrow() {
		Youtube_1606156462_daf94731c9 screen = Robolectric.setupActivity(Youtube_1606156462_daf94731c9.class);
		ActionBar bar = screen.getSupportActionBar();
		assertTrue(bar.isShowing());
		assertEquals("Highlights", bar.getTitle());
		// The DISPLAY_HOME_AS_UP bit is what makes the action bar show the up arrow.
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
	}

	@Test
	public void upReturnsToTheLauncher() {
		Youtube_1606156462_5e7260104f screen = Robolectric.setupActivity(Youtube_1606156462_5e7260104f.class);
		// A menu item with android.R.id.home acts as a press on the up arrow, and true means the
		// screen handled it.
		assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		Intent up = shadowOf(screen).getNextStartedActivity();
		assertEquals(Activity000.class.getName(), up.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP brings back an existing launcher and removes the activities
		// above it, and the screen also finishes itself.
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aboutOpensDialogWithNameAndVersion() {
		Youtube_1606156462_5e7260104f screen = Robolectric.setupActivity(Youtube_1606156462_5e7260104f.class);
		assertTrue(shadowOf(screen).getOptionsMenu().findItem(R.id.about) != null);
		// The options menu was built during setup. clickMenuItem sends the click through the
		// screen's item handling and returns whether it was consumed.
		assertTrue(shadowOf(screen).clickMenuItem(R.id.about));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The title is read from the alert dialog's alertTitle view and the text from
		// android.R.id.message.
		assertEquals("YouTube Channels", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
		assertEquals("Version 1.0", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void unknownMenuItemIsNotConsumed() {
		Youtube_1606156462_5e7260104f screen = Robolectric.setupActivity(Youtube_1606156462_5e7260104f.class);
		// An id that no menu item uses must return false and leave the screen open.
		assertFalse(screen.onOptionsItemSelected(new RoboMenuItem(12345)));
		assertFalse(screen.isFinishing());
	}
}
