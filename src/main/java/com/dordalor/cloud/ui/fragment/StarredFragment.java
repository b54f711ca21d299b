/*
 * Starred-files tab. It fetches the server's starred list on a new thread and shows each returned
 * line as a row. The adapter is replaced on the main thread through runOnUiThread. refreshDone
 * ends the pull state only when the refresh type is 1.
 */
package com.dordalor.cloud.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.*;
import android.widget.ArrayAdapter;

import com.dordalor.cloud.ps.SeafException;
import com.dordalor.cloud.ui.PullToRefreshListView;
import com.dordalor.cloud.ui.activity.BrowserActivity;

import java.util.List;

public class StarredFragment extends ListFragment {
	/**
	 * Static, so every instance shares it; 1 marks a pull-triggered refresh and refreshDone resets
	 * it to 0.
	 */
	private static int refreshType;

	static int setRefreshType(int type) {
		return refreshType = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PullToRefreshListView list = new PullToRefreshListView(getActivity());
		list.setOnRefreshListener(new StarredFragment$1(this));
		return list;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshView();
	}

	public void refreshView() {
		BrowserActivity activity = (BrowserActivity) getActivity();
		new Thread(() -> {
			try {
				List<String> files = activity.getDataManager().getStarredFiles();
				// A fresh adapter per result, so rows never mix old and new lists.
				activity.runOnUiThread(() -> {
					setListAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, files));
					refreshDone();
				});
			} catch (SeafException e) {
				// A failure keeps the old list and only ends any pull in progress.
				activity.runOnUiThread(this::refreshDone);
			}
		}).start();
	}

	private void refreshDone() {
		if (refreshType == 1) {
			((PullToRefreshListView) getListView()).onRefreshComplete();
			refreshType = 0;
		}
	}
}
