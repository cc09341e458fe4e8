// Stand-in for com.lcodecore:tkrefreshlayout's RefreshListenerAdapter (not served): the refresh and load-more callbacks the code overrides.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
