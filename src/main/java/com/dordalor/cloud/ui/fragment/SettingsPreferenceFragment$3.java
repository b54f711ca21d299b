/*
 * Reports the result of the cache-cleaning task run in a task dialog: on success it rewrites the
 * clean-cache preference summary and shows a success toast, and on failure it shows only a failure
 * toast.
 */
package com.dordalor.cloud.ui.fragment;

import android.widget.Toast;

import com.dordalor.cloud.R;
import com.dordalor.cloud.ps.SeafException;
import com.dordalor.cloud.ui.dialog.TaskDialog;

public class SettingsPreferenceFragment$3 extends TaskDialog.TaskDialogListener {

    public final SettingsPreferenceFragment fragment;

    public SettingsPreferenceFragment$3(SettingsPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    public void onTaskSuccess() {
        fragment.cleanPrefs.setSummary(fragment.getString(R.string.settings_clean_cache_descr_done));
        Toast.makeText(fragment.mActivity, fragment.getString(R.string.settings_clean_cache_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * The error itself is not shown; the user sees only the fixed failure text.
     */
    public void onTaskFailed(SeafException err) {
        Toast.makeText(fragment.mActivity, fragment.getString(R.string.settings_clean_cache_failed), Toast.LENGTH_SHORT).show();
    }
}
