package com.dordalor.cloud.ui.fragment;

import com.dordalor.cloud.ui.PullToRefreshListView;

public class ReposFragment$1 implements PullToRefreshListView.OnRefreshListener {
    public final ReposFragment this$0;

    public ReposFragment$1(ReposFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * On pull-to-refresh, access$002(1) is called before refreshView(true), and that order is
     * kept.
     */
    public void onRefresh() {
        ReposFragment.access$002(1);
        this.this$0.refreshView(true);
    }
}
