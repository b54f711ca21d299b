/*
 * OK deletes everything inside the app cache directory, depth first, on a background thread
 * through TaskDialog.
 */
package com.dordalor.cloud.ui.dialog;

import android.content.Context;

import com.dordalor.cloud.R;
import com.dordalor.cloud.ps.SeafException;

import java.io.File;

public class ClearCacheTaskDialog extends TaskDialog {
	public ClearCacheTaskDialog(Context context, TaskDialogListener listener) {
		super(context, R.string.clean_cache, listener);
	}

	@Override
	protected void runTask() throws SeafException {
		clear(getContext().getCacheDir());
	}

	private void clear(File dir) throws SeafException {
		// listFiles gives null when the path is not a readable directory, such as a plain file,
		// and that aborts with the path as the message.
		File[] files = dir.listFiles();
		if (files == null) {
			throw new SeafException(0, dir.getPath());
		}
		for (File file : files) {
			// Children go first because delete fails on a non-empty directory; the cache directory
			// itself is kept.
			if (file.isDirectory()) {
				clear(file);
			}
			if (!file.delete()) {
				throw new SeafException(0, file.getPath());
			}
		}
	}
}
