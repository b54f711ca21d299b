/*
 * Downloads files into the cache directory and uploads local files, one new thread per task, and
 * answers progress queries by library and folder. A task joins the copy-on-write list before its
 * thread starts, so queries see it at once. The thread raises done as bytes move and sets finished
 * at the end. Any I/O failure or non-200 reply removes the task instead. Finished tasks stay
 * listed but drop out of counts and sizes.
 */
package com.dordalor.cloud.transfer;

import com.dordalor.cloud.data.DataManager;

import java.io.*;
import java.net.HttpURLConnection;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;

public class TransferService {
	private final DataManager dataManager;
	private final File cacheDir;
	private final List<TransferTaskInfo> tasks = new CopyOnWriteArrayList<>();

	public TransferService(DataManager dataManager, File cacheDir) {
		this.dataManager = dataManager;
		this.cacheDir = cacheDir;
	}

	public void addDownloadTask(String repoID, String dir, String name, long size) {
		// The cache path mirrors repo and folder, e.g. repo "docs", dir "/" and name "a" give
		// cacheDir/docs/a.
		start(new TransferTaskInfo(true, repoID, dir, new File(cacheDir, repoID + dir + name), size));
	}

	public void addUploadTask(String repoID, String dir, File file) {
		start(new TransferTaskInfo(false, repoID, dir, file, file.length()));
	}

	private void start(TransferTaskInfo task) {
		tasks.add(task);
		new Thread(() -> {
			try {
				HttpURLConnection conn = dataManager.connect("/file", task.repoID + task.dir + task.file.getName());
				// The cache folders must exist before a download opens its output file.
				task.file.getParentFile().mkdirs();
				if (!task.download) {
					conn.setRequestMethod("PUT");
					conn.setDoOutput(true);
					// Fixed-length streaming sends the local size as the body length instead of
					// buffering the whole file.
					conn.setFixedLengthStreamingMode(task.size);
				}
				try (InputStream in = task.download ? conn.getInputStream() : new FileInputStream(task.file);
					 OutputStream out = task.download ? new FileOutputStream(task.file) : conn.getOutputStream()) {
					byte[] buffer = new byte[8192];
					// done grows after each written chunk, so readers see the bytes moved so far.
					for (int n; (n = in.read(buffer)) > 0; task.done += n) {
						out.write(buffer, 0, n);
					}
				}
				// The status is read only after both streams close, so an upload has been fully
				// sent before the reply is checked.
				if (conn.getResponseCode() != 200) {
					throw new IOException(conn.getResponseMessage());
				}
				task.finished = true;
			} catch (IOException e) {
				tasks.remove(task);
			}
		}).start();
	}

	private Stream<TransferTaskInfo> byPath(boolean download, String repoID, String dir) {
		return tasks.stream().filter(t -> t.download == download && t.repoID.equals(repoID) && t.dir.equals(dir));
	}

	public List<TransferTaskInfo> getDownloadTaskInfosByPath(String repoID, String dir) {
		return byPath(true, repoID, dir).collect(Collectors.toList());
	}

	public int getDownloadingFileCountByPath(String repoID, String dir) {
		return (int) byPath(true, repoID, dir).filter(t -> !t.finished).count();
	}

	public long getDownloadedSizeByPath(String repoID, String dir) {
		return byPath(true, repoID, dir).filter(t -> !t.finished).mapToLong(t -> t.done).sum();
	}

	public int getUploadingFileCountByPath(String repoID, String dir) {
		return (int) byPath(false, repoID, dir).filter(t -> !t.finished).count();
	}

	public long getUploadedSizeByPath(String repoID, String dir) {
		return byPath(false, repoID, dir).filter(t -> !t.finished).mapToLong(t -> t.done).sum();
	}
}
