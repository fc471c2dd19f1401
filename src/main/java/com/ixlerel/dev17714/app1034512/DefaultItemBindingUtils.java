/*
 * Maps the generic item-binding roles onto the views of a ListItemBinding, so list code can reach
 * the content, title, image and subtitle views without knowing the binding type.
 */
package com.ixlerel.dev17714.app1034512;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixlerel.dev17714.app1034512.databinding.ListItemBinding;

public final class DefaultItemBindingUtils implements ItemBindingUtils {
	@Override
	public final View getContentView(ViewDataBinding viewDataBinding) {
		// Any other binding type yields null, which callers must treat as a missing view.
		if (viewDataBinding instanceof ListItemBinding) {
			return ((ListItemBinding) viewDataBinding).contentView;
		}
		return null;
	}

	@Override
	public final View getHeaderView(ViewDataBinding viewDataBinding) {
		// Header and footer are null for every binding, including ListItemBinding.
		return null;
	}

	@Override
	public final View getFooterView(ViewDataBinding viewDataBinding) {
		return null;
	}

	@Override
	public final View getTitleView(ViewDataBinding viewDataBinding) {
		if (viewDataBinding instanceof ListItemBinding) {
			return ((ListItemBinding) viewDataBinding).titleView;
		}
		return null;
	}

	@Override
	public final View getImageView(ViewDataBinding viewDataBinding) {
		if (viewDataBinding instanceof ListItemBinding) {
			return ((ListItemBinding) viewDataBinding).imageView;
		}
		return null;
	}

	@Override
	public final View getSubtitleView(ViewDataBinding viewDataBinding) {
		if (viewDataBinding instanceof ListItemBinding) {
			return ((ListItemBinding) viewDataBinding).subtitleView;
		}
		return null;
	}
}
