/*
 * Alert dialog whose OK button runs runTask on a new thread and reports success or a SeafException
 * back to the listener.
 */
package com.dordalor.cloud.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

import com.dordalor.cloud.ps.SeafException;

public abstract class TaskDialog extends AlertDialog {
	public static abstract class TaskDialogListener {
		public void onTaskSuccess() {
		}

		public void onTaskFailed(SeafException err) {
		}
	}

	protected TaskDialog(Context context, int titleId, TaskDialogListener listener) {
		super(context);
		setTitle(titleId);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
			// The Handler is created on the click's thread, the main thread, so both listener
			// callbacks run there and may touch views.
			Handler handler = new Handler();
			new Thread(() -> {
				try {
					runTask();
					handler.post(listener::onTaskSuccess);
				} catch (SeafException e) {
					handler.post(() -> listener.onTaskFailed(e));
				}
			}).start();
		});
	}

	protected abstract void runTask() throws SeafException;
}
