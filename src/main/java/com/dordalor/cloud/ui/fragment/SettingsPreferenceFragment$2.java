/*
 * Closes the dialog it is attached to when its button is pressed, with no other effect, so it acts
 * as a cancel choice.
 */
package com.dordalor.cloud.ui.fragment;

import android.content.DialogInterface;

public class SettingsPreferenceFragment$2 implements DialogInterface.OnClickListener {

    public final SettingsPreferenceFragment fragment;

    public SettingsPreferenceFragment$2(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
