/*
 * A task dialog listener that refreshes the owning fragment's view when the dialog's task
 * succeeds.
 */
package com.dordalor.cloud.ui.fragment;

import com.dordalor.cloud.ui.dialog.TaskDialog;

public class ReposFragment$4 extends TaskDialog.TaskDialogListener {
    public final ReposFragment fragment;

    public ReposFragment$4(ReposFragment fragment) {
        this.fragment = fragment;
    }

    public void onTaskSuccess() {
        fragment.refreshView();
    }
}
