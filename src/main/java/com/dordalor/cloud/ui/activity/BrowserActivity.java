/*
 * Main screen. Without a stored token it opens the accounts list instead. Otherwise it hosts the
 * tabs and owns the DataManager and TransferService, which fragments and dialogs reach through the
 * getters. It also holds the current library and folder, where a null library means the library
 * list, and it builds the action-bar subtitle from transfer progress.
 */
package com.dordalor.cloud.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.dordalor.cloud.R;
import com.dordalor.cloud.data.DataManager;
import com.dordalor.cloud.transfer.TransferService;
import com.dordalor.cloud.ui.fragment.TabsFragment;

public class BrowserActivity extends FragmentActivity {
	private DataManager dataManager;
	private TransferService transferService;
	private String repoID;
	private String dir;
	private String downloadProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataManager = new DataManager(this);
		if (dataManager.getCurrentAccount() == null) {
			startActivity(new Intent(this, AccountsActivity.class));
			finish();
			// Returning here skips creating the transfer service, so getTransferService stays null
			// on this path.
			return;
		}
		transferService = new TransferService(dataManager, getCacheDir());
		// After recreation the fragment manager restores the tabs itself, so adding again would
		// stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabsFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.settings).setIntent(new Intent(this, SettingsActivity.class));
		return super.onCreateOptionsMenu(menu);
	}

	public DataManager getDataManager() {
		return dataManager;
	}

	public TransferService getTransferService() {
		return transferService;
	}

	public String getCurrentRepoID() {
		return repoID;
	}

	public String getCurrentRepoName() {
		return repoID;
	}

	public String getCurrentDir() {
		return dir;
	}

	public void setCurrentDir(String repoID, String dir) {
		this.repoID = repoID;
		this.dir = dir;
		// The Up arrow shows only inside a library.
		getActionBar().setDisplayHomeAsUpEnabled(repoID != null);
	}

	public void disableUpButton() {
		getActionBar().setDisplayHomeAsUpEnabled(false);
	}

	public void notifyDownloadProgress(String repoName, String dir, int count, long size) {
		// Only stored here; zero downloads gives an empty string.
		downloadProgress = count == 0 ? "" : getString(R.string.download_progress, count, size);
	}

	/** Shows both: the progress loop tells the downloads first. */
	public void notifyUploadProgress(String repoName, String dir, int count, long size) {
		// Trimming drops the two-space joiner when either part is empty, and an empty result
		// clears the subtitle.
		String progress = (downloadProgress + "  " + (count == 0 ? "" : getString(R.string.upload_progress, count, size))).trim();
		getActionBar().setSubtitle(progress.isEmpty() ? null : progress);
	}
}
