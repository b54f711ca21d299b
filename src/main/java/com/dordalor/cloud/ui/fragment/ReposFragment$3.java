/*
 * Captures a list click's arguments and replays the click on the fragment once a task dialog
 * reports success.
 */
package com.dordalor.cloud.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.dordalor.cloud.ui.dialog.TaskDialog;

public class ReposFragment$3 extends TaskDialog.TaskDialogListener {
    public final ReposFragment fragment;
    public final ListView list;
    public final View view;
    public final int position;
    public final long id;

    public ReposFragment$3(ReposFragment fragment, ListView list, View view, int position, long id) {
        this.fragment = fragment;
        this.list = list;
        this.view = view;
        this.position = position;
        this.id = id;
    }

    /**
     * Retries the original item click, now that the dialog's task has finished.
     */
    public void onTaskSuccess() {
        fragment.onListItemClick(list, view, position, id);
    }
}
