package com.dordalor.cloud.ui.fragment;

import com.dordalor.cloud.ui.PullToRefreshListView;

public class ReposFragment$1 implements PullToRefreshListView.OnRefreshListener {
    public final ReposFragment fragment;

    public ReposFragment$1(ReposFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On pull-to-refresh, setRefreshType(1) is called before refreshView(true), and that order is
     * kept.
     */
    public void onRefresh() {
        ReposFragment.setRefreshType(1);
        fragment.refreshView(true);
    }
}
