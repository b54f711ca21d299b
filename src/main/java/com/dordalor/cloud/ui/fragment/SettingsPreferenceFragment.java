/*
 * Settings screen built from the settings XML. onCreate looks up the cache, camera-upload,
 * library-name and Wi-Fi-only preferences. It also registers a local receiver for the
 * camera-upload service's action, and onDestroy unregisters it, so broadcasts arrive for the
 * fragment's whole life. Clicking clean cache opens a ClearCacheTaskDialog, and sign out asks for
 * confirmation first; the listener objects passed in handle the outcome. The public fields let
 * those objects reach this fragment's state.
 */
package com.dordalor.cloud.ui.fragment;

import android.app.*;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.*;
import android.support.v4.content.LocalBroadcastManager;

import com.dordalor.cloud.R;
import com.dordalor.cloud.cameraupload.CameraUploadService;
import com.dordalor.cloud.data.DataManager;
import com.dordalor.cloud.ps.SettingsManager;
import com.dordalor.cloud.ui.dialog.ClearCacheTaskDialog;

public class SettingsPreferenceFragment extends PreferenceFragment {
	public Activity mActivity;
	public Preference cleanPrefs;
	public Preference libraryName;
	public CheckBoxPreference cameraUpload;
	public String library;
	public SettingsManager settingsMgr;
	private Preference wifiOnly;
	private final SettingsPreferenceFragment$4 cameraUploadReceiver = new SettingsPreferenceFragment$4(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		settingsMgr = SettingsManager.instance();
		addPreferencesFromResource(R.xml.settings);
		cleanPrefs = findPreference("clean_cache");
		cameraUpload = (CheckBoxPreference) findPreference("camera_upload");
		libraryName = findPreference("camera_upload_library");
		wifiOnly = findPreference("camera_upload_wifi_only");
		LocalBroadcastManager.getInstance(mActivity)
			.registerReceiver(cameraUploadReceiver, new IntentFilter(CameraUploadService.BROADCAST_ACTION));
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(cameraUploadReceiver);
		super.onDestroy();
	}

	public DataManager getDataManager() {
		// A new DataManager per call shares the stored account, but not another instance's
		// in-memory password set.
		return new DataManager(mActivity);
	}

	public void showCameraUploadWifiOnlySetting(boolean show) {
		if (show) {
			// Adding or removing the item at the screen root toggles whether it shows; the
			// wifiOnly field keeps the object so it can be added back.
			getPreferenceScreen().addPreference(wifiOnly);
		} else {
			getPreferenceScreen().removePreference(wifiOnly);
		}
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
		// Compared by identity with the preference found in onCreate.
		if (preference == cleanPrefs) {
			new ClearCacheTaskDialog(mActivity, new SettingsPreferenceFragment$3(this)).show();
		} else if (preference.getKey().equals("sign_out")) {
			new AlertDialog.Builder(mActivity).setMessage(R.string.sign_out)
				.setPositiveButton(android.R.string.ok, new SettingsPreferenceFragment$1(this))
				.setNegativeButton(android.R.string.cancel, new SettingsPreferenceFragment$2(this)).show();
		}
		// Returning true claims every click, including clicks on neither preference.
		return true;
	}
}
