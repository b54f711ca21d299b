package com.dordalor.cloud.ui.fragment;

import com.dordalor.cloud.ui.dialog.TaskDialog;

public class ReposFragment$4 extends TaskDialog.TaskDialogListener {
    public final ReposFragment this$0;

    public ReposFragment$4(ReposFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Refreshes the view once the dialog task reports success.
     */
    public void onTaskSuccess() {
        this.this$0.refreshView();
    }
}
