/*
 * Library and folder browser tab. refreshView reads the current location from BrowserActivity and
 * fetches the listing on a new thread. The result is posted back through the handler to refill the
 * adapter, and a 403 reply opens a password dialog instead. Tapping a row unlocks an encrypted
 * library, downloads a file or enters a folder, and the Up item steps back out; both change the
 * activity's location and then refresh. progressLoop is posted while the fragment is resumed. The
 * static accessors give the helper objects built with this fragment its activity, adapter and
 * handler.
 */
package com.dordalor.cloud.ui.fragment;

import android.content.Context;
import android.os.*;
import android.support.v4.app.ListFragment;
import android.view.*;
import android.widget.*;

import com.dordalor.cloud.data.*;
import com.dordalor.cloud.ps.SeafException;
import com.dordalor.cloud.transfer.TransferTaskInfo;
import com.dordalor.cloud.ui.PullToRefreshListView;
import com.dordalor.cloud.ui.activity.BrowserActivity;
import com.dordalor.cloud.ui.dialog.PasswordDialog;

import java.util.*;

public class ReposFragment extends ListFragment {
	/** 1: the refresh came from a pull. */
	private static int refreshType;

	/**
	 * Main-thread handler; background fetches post their results through it, and progressLoop runs
	 * on it.
	 */
	private final Handler handler = new Handler();
	private final ReposFragment$2 progressLoop = new ReposFragment$2(this);
	private DirentAdapter adapter;

	/**
	 * Returns the value it sets, so a caller can set and test it in one expression.
	 */
	static int setRefreshType(int type) {
		return refreshType = type;
	}

	static BrowserActivity getBrowserActivity(ReposFragment fragment) {
		return (BrowserActivity) fragment.getActivity();
	}

	static DirentAdapter getAdapter(ReposFragment fragment) {
		return fragment.adapter;
	}

	static Handler getHandler(ReposFragment fragment) {
		return fragment.handler;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		PullToRefreshListView list = new PullToRefreshListView(getActivity());
		list.setOnRefreshListener(new ReposFragment$1(this));
		return list;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new DirentAdapter(getActivity());
		setListAdapter(adapter);
		setHasOptionsMenu(true);
		// The first load waits until the activity exists, because refreshView reads its location.
		refreshView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// progressLoop runs only while the fragment is resumed; onPause removes it before the base
		// pause.
		handler.post(progressLoop);
	}

	@Override
	public void onPause() {
		handler.removeCallbacks(progressLoop);
		super.onPause();
	}

	public void refreshView() {
		refreshView(false);
	}

	public void refreshView(boolean forceRefresh) {
		BrowserActivity activity = getBrowserActivity(this);
		// The location is read on the main thread before the fetch, so the request matches what
		// was shown when it was made.
		String repoID = activity.getCurrentRepoID();
		String dir = activity.getCurrentDir();
		new Thread(() -> {
			try {
				List<Dirent> dirents = activity.getDataManager().getDirents(repoID, dir);
				handler.post(() -> {
					adapter.clear();
					adapter.addAll(dirents);
					refreshDone();
				});
			} catch (SeafException e) {
				handler.post(() -> {
					refreshDone();
					// 403 is treated as a missing or refused library password; other failures only
					// end the refresh.
					if (e.code == 403) {
						new PasswordDialog(activity, repoID, new ReposFragment$4(this)).show();
					}
				});
			}
		}).start();
	}

	private void refreshDone() {
		// Only a pull put the list view into its refreshing state, so only then is it told to
		// finish.
		if (refreshType == 1) {
			((PullToRefreshListView) getListView()).onRefreshComplete();
			refreshType = 0;
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		BrowserActivity activity = getBrowserActivity(this);
		Dirent dirent = adapter.getItem(position);
		String repoID = activity.getCurrentRepoID();
		// At the library list, an encrypted library with no accepted password asks for one first,
		// and its listener gets the tap's arguments.
		if (repoID == null && dirent.encrypted && !activity.getDataManager().isPasswordSet(dirent.name)) {
			new PasswordDialog(activity, dirent.name, new ReposFragment$3(this, l, v, position, id)).show();
		} else if (!dirent.dir) {
			// Files download into the cache under the current library and folder.
			activity.getTransferService().addDownloadTask(repoID, activity.getCurrentDir(), dirent.name, dirent.size);
		} else {
			// From the library list a library opens at "/"; inside one, the name and a slash are
			// appended, e.g. "/" and "music" give "/music/".
			activity.setCurrentDir(repoID == null ? dirent.name : repoID, repoID == null ? "/" : activity.getCurrentDir() + dirent.name + "/");
			refreshView();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) {
			return false;
		}
		BrowserActivity activity = getBrowserActivity(this);
		String dir = activity.getCurrentDir();
		// Cuts back to the previous slash: "/a/b/" gives "/a/" and "/a/" gives "/". At "/" the
		// library becomes null and the folder "", which the listing ignores.
		activity.setCurrentDir(dir.equals("/") ? null : activity.getCurrentRepoID(), dir.substring(0, dir.lastIndexOf('/', dir.length() - 2) + 1));
		refreshView();
		return true;
	}

	/**
	 * Rows show Dirent names, plus a percentage for each download task whose file name equals the
	 * row text.
	 */
	static class DirentAdapter extends ArrayAdapter<Dirent> {
		private List<TransferTaskInfo> downloads = new ArrayList<>();

		DirentAdapter(Context context) {
			super(context, android.R.layout.simple_list_item_1);
		}

		/**
		 * Replaces the whole task list and redraws the rows.
		 */
		public void setDownloadTaskList(List<TransferTaskInfo> downloads) {
			this.downloads = downloads;
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView view = (TextView) super.getView(position, convertView, parent);
			for (TransferTaskInfo task : downloads) {
				if (task.file.getName().equals(view.getText().toString())) {
					// Integer percent with size floored at 1 to avoid division by zero, e.g. 4096
					// of 8192 gives 50; a finished task shows 100.
					view.append("  " + (task.finished ? 100 : task.done * 100 / Math.max(task.size, 1)) + "%");
				}
			}
			return view;
		}
	}
}
