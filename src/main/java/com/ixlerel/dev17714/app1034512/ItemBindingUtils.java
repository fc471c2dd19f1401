package com.ixlerel.dev17714.app1034512;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Finds the views of an item binding; a view the binding lacks is null.
 */
public interface ItemBindingUtils {
	View getContentView(ViewDataBinding viewDataBinding);
	View getHeaderView(ViewDataBinding viewDataBinding);
	View getFooterView(ViewDataBinding viewDataBinding);
	View getTitleView(ViewDataBinding viewDataBinding);
	View getImageView(ViewDataBinding viewDataBinding);
	View getSubtitleView(ViewDataBinding viewDataBinding);
}
