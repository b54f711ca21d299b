/*
 * Process-wide singleton over the default shared preferences. init must run before instance() is
 * used, because instance stays null until then. It reads the camera-upload account fields and
 * stores the library name, committing each write synchronously.
 */
package com.dordalor.cloud.ps;

import android.content.*;
import android.preference.PreferenceManager;

public class SettingsManager {
	private static SettingsManager instance;
	private SharedPreferences prefs;

	public static void init(Context context) {
		instance = new SettingsManager();
		instance.prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static SettingsManager instance() {
		return instance;
	}

	public String getCameraUploadAccountEmail() {
		return prefs.getString("camera_upload_account_email", null);
	}

	public String getCameraUploadAccountServer() {
		return prefs.getString("camera_upload_account_server", null);
	}

	public void saveCameraUploadRepoName(String name) {
		prefs.edit().putString("camera_upload_repo_name", name).commit();
	}
}
