/*
 * Progress of one transfer; done and finished are volatile because the transfer thread writes them
 * while UI code reads them.
 */
package com.dordalor.cloud.transfer;

import java.io.File;

public class TransferTaskInfo {
	public final boolean download;
	public final String repoID;
	public final String dir;
	public final File file;
	public final long size;
	public volatile long done;
	public volatile boolean finished;

	TransferTaskInfo(boolean download, String repoID, String dir, File file, long size) {
		this.download = download;
		this.repoID = repoID;
		this.dir = dir;
		this.file = file;
		this.size = size;
	}
}
