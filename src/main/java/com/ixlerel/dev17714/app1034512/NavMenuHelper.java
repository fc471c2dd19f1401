/*
 * Handles the two menu ids it knows, up navigation and the about item, by delegating to
 * NavigationActions; any other id returns false so the caller's default handling can run.
 */
package com.ixlerel.dev17714.app1034512;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

final class NavMenuHelper {

	static boolean handleOptionsItem(AppCompatActivity activity, MenuItem menuItem) {
		int id = menuItem.getItemId();
		switch (id) {
			case android.R.id.home:
				return NavigationActions.navigateUp(activity);
			case R.id.about:
				return NavigationActions.showAbout(activity);
		}
		return false;
	}
}
