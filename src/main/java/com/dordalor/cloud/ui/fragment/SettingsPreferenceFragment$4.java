/*
 * Receives camera-upload broadcasts for the settings fragment and acts only on the
 * library-not-found event, resetting the fragment's camera-upload controls and stored library name
 * to their off state.
 */
package com.dordalor.cloud.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordalor.cloud.R;
import com.dordalor.cloud.ui.ToastUtils;

public class SettingsPreferenceFragment$4 extends BroadcastReceiver {

    public final SettingsPreferenceFragment fragment;

    public SettingsPreferenceFragment$4(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        // Broadcasts without a type extra are ignored.
        if (type != null) {
            // The type text must match the sender's string exactly, spelling included.
            if (type.equals("cameraUploadLibarayNotFound")) {
                // Clear camera-upload library name and states.
                fragment.library = null;
                fragment.libraryName.setSummary(R.string.settings_camera_upload_library_auto_descr);
                // Saving null clears the stored repository name, so settings no longer point at
                // the missing library.
                fragment.settingsMgr.saveCameraUploadRepoName(null);
                // Unchecking the switch, disabling the library entry and hiding the Wi-Fi-only
                // option together return the screen to its camera-upload-off layout.
                fragment.cameraUpload.setChecked(false);
                fragment.libraryName.setEnabled(false);
                fragment.showCameraUploadWifiOnlySetting(false);
                ToastUtils.show(fragment.mActivity, R.string.settings_camera_upload_library_not_found_toast);
            } else if (!type.equals("cameraUploadServiceStarted") && type.equals("cameraUploadServiceStopped")) {
                // upload service start/stop events are ignored
            }
        }
    }
}
