package com.dordalor.cloud.ui.fragment;

import com.dordalor.cloud.transfer.TransferService;

public class ReposFragment$2 implements Runnable {
    public final ReposFragment this$0;

    public ReposFragment$2(ReposFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Reads the current repo's transfer counts and sizes for the current directory and reports
     * download and upload progress.
     */
    public void run() {
        TransferService ts = ReposFragment.access$100(this.this$0).getTransferService();
        String repoID = ReposFragment.access$100(this.this$0).getCurrentRepoID();
        String repoName = ReposFragment.access$100(this.this$0).getCurrentRepoName();
        String path = ReposFragment.access$100(this.this$0).getCurrentDir();
        ReposFragment.access$200(this.this$0).setDownloadTaskList(ts.getDownloadTaskInfosByPath(repoID, path));
        int downloadCount = ts.getDownloadingFileCountByPath(repoID, path);
        long downloadedSize = ts.getDownloadedSizeByPath(repoID, path);
        ReposFragment.access$100(this.this$0).notifyDownloadProgress(repoName, path, downloadCount, downloadedSize);
        int uploadCount = ts.getUploadingFileCountByPath(repoID, path);
        long uploadedSize = ts.getUploadedSizeByPath(repoID, path);
        ReposFragment.access$100(this.this$0).notifyUploadProgress(repoName, path, uploadCount, uploadedSize);
        // Reposting this same instance keeps a single loop; each extra post starts another
        // one-second loop.
        ReposFragment.access$300(this.this$0).postDelayed(this, 1000L);
    }
}
