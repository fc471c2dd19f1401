package com.ixlerel.dev17714.app1034512;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * What the options menu does: Up and About.
 */
final class NavigationActions {

	/**
	 * A detail activity finishes; any other starts its first parent class on top of the stack and
	 * finishes. A ready interstitial is shown first. Returns true when it navigated.
	 */
	static boolean navigateUp(final AppCompatActivity activity) {
		if (!(activity instanceof AndromoActivity)) {
			return false;
		}
		final AndromoActivity andromoActivity = (AndromoActivity) activity;
		final Intent parent;
		if (andromoActivity.isDetailActivity()) {
			parent = null;
		} else {
			String[] parents = andromoActivity.getParentClassNamesArray();
			if (parents == null || parents.length == 0) {
				return false;
			}
			parent = new Intent().setClassName(activity, parents[0]).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		Runnable up = new Runnable() {
			@Override
			public void run() {
				if (parent != null) {
					activity.startActivity(parent);
				}
				activity.finish();
			}
		};
		if (andromoActivity.interstitialHelper != null) {
			andromoActivity.interstitialHelper.showBefore(activity, up);
		} else {
			up.run();
		}
		return true;
	}

	/** An About dialog with the app's name and version name. */
	static boolean showAbout(AppCompatActivity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "";
		}
		new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.about_version, version))
				.setPositiveButton(android.R.string.ok, null)
				.show();
		return true;
	}
}
