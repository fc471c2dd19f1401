/*
 * Adapter for a YouTubeActivityBase's feed grid. The item count and the items come from the
 * activity, and the views are found through its ItemBindingUtils. Each holder's image height is
 * first estimated from the screen width divided by the span count, then corrected from the width
 * the view actually gets in layout. Binding clears the request left in the holder's RequestTracker
 * before starting the next thumbnail load, and recycling clears it too.
 */
package com.ixlerel.dev17714.app1034512;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlerel.dev17714.app1034512.databinding.ListItemBinding;

/**
 * One item view per video of a YouTubeActivityBase's feed: title, description and a thumbnail
 * laid out at the given width:height ratio. A tap opens the video.
 */
public final class AspectRatioAdapter extends RecyclerView.Adapter<AspectRatioAdapter.ViewHolder> {

	static final String WATCH_URL = "https://www.youtube.com/watch?v=";

	private final YouTubeActivityBase activity;
	private final float heightPerWidth;

	public AspectRatioAdapter(YouTubeActivityBase activity, String aspectRatio) {
		this.activity = activity;
		String[] parts = aspectRatio.split(":");
		// Stored as height over width: "16:9" gives 9 / 16 = 0.5625, so a 400 px wide image is 225
		// px tall. A ratio without a colon throws ArrayIndexOutOfBoundsException here.
		this.heightPerWidth = Float.parseFloat(parts[1]) / Float.parseFloat(parts[0]);
	}

	static final class ViewHolder extends RecyclerView.ViewHolder {
		final ListItemBinding binding;
		final RequestTracker tracker = new RequestTracker();
		Item item;

		ViewHolder(ListItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	@Override
	public int getItemCount() {
		return activity.getItemCount();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final ViewHolder holder = new ViewHolder(ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
		ItemBindingUtils utils = activity.getItemBindingUtils();
		View imageView = utils.getImageView(holder.binding);
		// Math.max guards against a span count of 0. For example, 1080 px over 2 columns is 540
		// px, so a 16:9 image starts at 304 px (540 × 0.5625 = 303.75, rounded).
		int columnWidth = parent.getResources().getDisplayMetrics().widthPixels / Math.max(1, activity.spanCount);
		imageView.getLayoutParams().height = Math.round(columnWidth * heightPerWidth);
		// The item's padding and the divider's offsets narrow the image view below the column:
		// once laid out, its height follows the width it actually got.
		imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				int height = Math.round((right - left) * heightPerWidth);
				// Only a changed height is written. The relayout it requests fires this listener
				// again, so always writing would loop. requestLayout is posted so that it runs
				// after the current layout pass instead of inside it.
				if (v.getLayoutParams().height != height) {
					v.getLayoutParams().height = height;
					v.post(new Runnable() {
						@Override
						public void run() {
							v.requestLayout();
						}
					});
				}
			}
		});
		utils.getContentView(holder.binding).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// item is null while the page holding this position is not held, so a tap does
				// nothing then.
				if (holder.item != null) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WATCH_URL + holder.item.videoId)));
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		Item item = activity.getItem(position);
		holder.item = item;
		ItemBindingUtils utils = activity.getItemBindingUtils();
		((TextView) utils.getTitleView(holder.binding)).setText(item != null ? item.title : null);
		((TextView) utils.getSubtitleView(holder.binding)).setText(item != null ? item.description : null);
		ImageView imageView = (ImageView) utils.getImageView(holder.binding);
		// Clears the request from this holder's previous bind before the holder shows another
		// position.
		Glide.clear(new ClearingTarget<>(holder.tracker));
		if (item != null) {
			// The load clears the view first (its start shows no placeholder).
			ColorFilterImageTarget target = new ColorFilterImageTarget(imageView, null);
			holder.tracker.setRequest(Glide.with(activity).load(item.thumbnailUrl).into(target).getRequest());
		} else {
			imageView.setImageDrawable(null);
		}
	}

	@Override
	public void onViewRecycled(ViewHolder holder) {
		Glide.clear(new ClearingTarget<>(holder.tracker));
	}
}
