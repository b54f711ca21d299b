/*
 * Handles the confirm button of the sign-out dialog: it stops camera upload if the signed-out
 * account is the one camera upload is bound to, signs the current account out through the
 * fragment's data manager, then opens the account list and closes the hosting activity.
 */
package com.dordalor.cloud.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.dordalor.cloud.account.Account;
import com.dordalor.cloud.cameraupload.CameraUploadService;
import com.dordalor.cloud.ps.SettingsManager;
import com.dordalor.cloud.ui.activity.AccountsActivity;

public class SettingsPreferenceFragment$1 implements DialogInterface.OnClickListener {

    public final SettingsPreferenceFragment fragment;

    public SettingsPreferenceFragment$1(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The account is read before sign-out, while it is still the current account.
        Account account = fragment.getDataManager().getCurrentAccount();

        // The service is stopped only when both the stored email and the stored server match this
        // account; a null stored email skips the check.
        if (SettingsManager.instance().getCameraUploadAccountEmail() != null &&
            SettingsManager.instance()
                .getCameraUploadAccountEmail()
                .equals(account.getEmail()) && SettingsManager.instance()
                .getCameraUploadAccountServer()
                .equals(account.getServer())) {
            // Stop camera-upload if the signed out account is the camera-upload account
            Intent cameraUploadIntent =
                new Intent(fragment.mActivity, CameraUploadService.class);
            fragment.mActivity.stopService(cameraUploadIntent);
        }

        fragment.getDataManager().signOutCurrentAccount();

        Intent intent = new Intent(fragment.mActivity, AccountsActivity.class);
        fragment.mActivity.startActivity(intent);
        // Finishing the settings activity keeps it from staying open behind the account list.
        fragment.mActivity.finish();
    }
}
