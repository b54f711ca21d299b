package com.dordalor.cloud.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.dordalor.cloud.ui.dialog.TaskDialog;

public class ReposFragment$3 extends TaskDialog.TaskDialogListener {
    public final ReposFragment this$0;
    public final ListView val$l;
    public final View val$v;
    public final int val$position;
    public final long val$id;

    public ReposFragment$3(ReposFragment this$0, ListView val$l, View val$v, int val$position, long val$id) {
        this.this$0 = this$0;
        this.val$l = val$l;
        this.val$v = val$v;
        this.val$position = val$position;
        this.val$id = val$id;
    }

    /**
     * After the dialog task succeeds, replays the original click with the captured list, view,
     * position and id.
     */
    public void onTaskSuccess() {
        this.this$0.onListItemClick(this.val$l, this.val$v, this.val$position, this.val$id);
    }
}
