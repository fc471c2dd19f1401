/*
 * Builds a launcher-style list of the package's other activities. onCreate asks the PackageManager
 * for every activity the manifest declares and skips its own class. It keeps two lists in the same
 * order: the ActivityInfo entries and their labels. The labels fill a ListView through an
 * ArrayAdapter. A tap uses the clicked position to pick the matching entry and starts it by class
 * name.
 */
package com.ixlerel.dev17714.app1034512;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's first screen (activity 000), the parent Up returns to: every other activity the
 * manifest declares, by its label; a tap starts it.
 */
public class Activity000 extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final List<ActivityInfo> activities = new ArrayList<>();
		List<CharSequence> labels = new ArrayList<>();
		try {
			PackageManager pm = getPackageManager();
			// GET_ACTIVITIES is required here, because without it the activities array of the
			// returned PackageInfo is null.
			for (ActivityInfo info : pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
				if (!info.name.equals(getClass().getName())) {
					activities.add(info);
					labels.add(info.loadLabel(pm));
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent().setClassName(Activity000.this, activities.get(position).name));
			}
		});
		setContentView(listView);
	}
}
