/*
 * Hand-written binding for the list_item layout. The constructor looks up the four views once by
 * id and tags the root, and inflate creates the binding without a DataBindingComponent. The layout
 * has no variables, so every binding hook either does nothing or reports false.
 */
package com.ixlerel.dev17714.app1034512.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlerel.dev17714.app1034512.R;

/**
 * Binding for layout list_item, written as the data binding compiler would generate it: one final
 * field per view with an id, and no variables.
 */
public class ListItemBinding extends ViewDataBinding {

	public final View contentView;
	public final ImageView imageView;
	public final TextView subtitleView;
	public final TextView titleView;

	public ListItemBinding(DataBindingComponent bindingComponent, View root) {
		// The 0 is the number of observable local fields the binding tracks; there are none here.
		super(bindingComponent, root, 0);
		contentView = root.findViewById(R.id.contentView);
		imageView = (ImageView) root.findViewById(R.id.imageView);
		subtitleView = (TextView) root.findViewById(R.id.subtitleView);
		titleView = (TextView) root.findViewById(R.id.titleView);
		// setRootTag stores this binding in the root view's tag, so the binding can be found again
		// from the view.
		setRootTag(root);
	}

	public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return new ListItemBinding(null, inflater.inflate(R.layout.list_item, root, attachToRoot));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}

	@Override
	protected void executeBindings() {
	}

	@Override
	public void invalidateAll() {
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}
}
