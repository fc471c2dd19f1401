/*
 * Checks that the launcher Activity000 lists six entries, that entry 1 carries the title string of
 * screen Youtube_1606156462_170c86d22e, and that tapping that entry starts that class. Only the
 * intent is checked, so no screen is created and no feed server is needed.
 */
package com.ixlerel.dev17714.app1034512;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void listsTheSixScreensAndATapStartsOne() {
		Activity000 launcher = Robolectric.setupActivity(Activity000.class);
		ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(6, list.getAdapter().getCount());
		assertEquals(launcher.getString(R.string.Youtube_1606156462_170c86d22e_activity_title), list.getAdapter().getItem(1).toString());

		// Clicks row 1 with id 1. The intent is taken from the shadow's list of started
		// activities.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Youtube_1606156462_170c86d22e.class.getName(), started.getComponent().getClassName());
	}
}
