/*
 * Stand-in for BottomSwipeRefreshLayout, a widget no served library holds: a FrameLayout around a
 * list that starts a "load more" when the list is at its end and is dragged up past a threshold.
 * Written from the app's callers only: field refreshing, listener interface OnBottomRefreshListener
 * with onBottomRefresh(), setOnBottomRefreshListener and setRefreshing.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class BottomSwipeRefreshLayout extends FrameLayout {

	/** Called when a pull at the bottom asks for more. */
	public interface OnBottomRefreshListener {
		void onBottomRefresh();
	}

	/** True while the bottom indicator shows. */
	public boolean refreshing;

	private OnBottomRefreshListener listener;
	private final ProgressBar progress;
	private final int touchSlop;
	private final float threshold;
	private float startY;
	private boolean dragging;

	public BottomSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = 64 * getResources().getDisplayMetrics().density;
		progress = new ProgressBar(context);
		progress.setVisibility(View.GONE);
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		addView(progress, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	public void setOnBottomRefreshListener(OnBottomRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		progress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		progress.bringToFront();
	}

	private View list() {
		return getChildAt(0) == progress ? getChildAt(1) : getChildAt(0);
	}

	/** The pull at the top (SwipeRefreshLayout) asks this view whether the list is at its start. */
	@Override
	public boolean canScrollVertically(int direction) {
		View list = list();
		return list != null && list.canScrollVertically(direction);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return track(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
	}

	/** Follows a drag up at the list's end; past the threshold it starts refreshing. */
	private boolean track(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float distance = startY - ev.getY();
				if (!refreshing && !canScrollVertically(1) && distance > touchSlop) {
					dragging = true;
				}
				if (dragging && distance > threshold) {
					dragging = false;
					setRefreshing(true);
					if (listener != null) {
						listener.onBottomRefresh();
					}
				}
				break;
			default:
				dragging = false;
		}
		return dragging;
	}
}
