/*
 * List view that reports a downward pull as a refresh.
 */
package com.dordalor.cloud.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener onRefreshListener;
	private float pullStartY;
	private boolean refreshing;

	public PullToRefreshListView(Context context) {
		super(context);
		// ListFragment finds its list by this id in the returned view.
		setId(android.R.id.list);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A pull counts only if it starts at the first row; otherwise the float maximum means
			// no release can exceed it.
			pullStartY = getFirstVisiblePosition() == 0 ? event.getY() : Float.MAX_VALUE;
		} else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - pullStartY > 100 && !refreshing) {
			// Fires once per release more than 100 pixels lower; further pulls are ignored until
			// onRefreshComplete.
			refreshing = true;
			onRefreshListener.onRefresh();
		}
		return super.onTouchEvent(event);
	}
}
