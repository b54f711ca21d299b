/*
 * Asks for one library's password in a text field, and on OK sends it to the server through the
 * activity's DataManager.
 */
package com.dordalor.cloud.ui.dialog;

import android.widget.EditText;

import com.dordalor.cloud.R;
import com.dordalor.cloud.ps.SeafException;
import com.dordalor.cloud.ui.activity.BrowserActivity;

public class PasswordDialog extends TaskDialog {
	private final BrowserActivity activity;
	private final String repoID;
	private final EditText password;

	public PasswordDialog(BrowserActivity activity, String repoID, TaskDialogListener listener) {
		super(activity, R.string.password, listener);
		this.activity = activity;
		this.repoID = repoID;
		password = new EditText(activity);
		// The fixed id lets the field be found from the dialog by id.
		password.setId(android.R.id.edit);
		setView(password);
	}

	@Override
	protected void runTask() throws SeafException {
		// This runs off the main thread; a refused password reaches the listener as SeafException.
		activity.getDataManager().setPassword(repoID, password.getText().toString());
	}
}
