/*
 * A self-rescheduling task keeps the fragment's transfer display current. Each run reads the
 * current repo ID, name and directory from the browser activity. It queries the transfer service
 * for that path. It hands the download task list to the adapter and pushes download and upload
 * counts and byte totals to the activity.
 */
package com.dordalor.cloud.ui.fragment;

import com.dordalor.cloud.transfer.TransferService;

public class ReposFragment$2 implements Runnable {
    public final ReposFragment fragment;

    public ReposFragment$2(ReposFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        TransferService ts = ReposFragment.getBrowserActivity(fragment).getTransferService();
        String repoID = ReposFragment.getBrowserActivity(fragment).getCurrentRepoID();
        String repoName = ReposFragment.getBrowserActivity(fragment).getCurrentRepoName();
        String path = ReposFragment.getBrowserActivity(fragment).getCurrentDir();
        ReposFragment.getAdapter(fragment).setDownloadTaskList(ts.getDownloadTaskInfosByPath(repoID, path));
        int downloadCount = ts.getDownloadingFileCountByPath(repoID, path);
        long downloadedSize = ts.getDownloadedSizeByPath(repoID, path);
        ReposFragment.getBrowserActivity(fragment).notifyDownloadProgress(repoName, path, downloadCount, downloadedSize);
        int uploadCount = ts.getUploadingFileCountByPath(repoID, path);
        long uploadedSize = ts.getUploadedSizeByPath(repoID, path);
        ReposFragment.getBrowserActivity(fragment).notifyUploadProgress(repoName, path, uploadCount, uploadedSize);
        // Reposting this same Runnable makes the refresh repeat about once a second while it stays
        // posted.
        ReposFragment.getHandler(fragment).postDelayed(this, 1000L);
    }
}
