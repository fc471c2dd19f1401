package com.ixlerel.dev17714.app1034512;

import android.app.Activity;
import android.view.View;

/**
 * Told by an AnimatedPanel what became of its view.
 */
public interface PanelListener {
	void onViewBound(Activity activity, View panelView);
	void onDismiss();
}
