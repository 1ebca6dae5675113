/*
 * Calls onLoadMore when a list laid out by a LinearLayoutManager (the cast below requires one)
 * comes to rest with its last item fully visible after a forward scroll. onScrolled records the
 * direction of the latest movement, and onScrollStateChanged checks it once scrolling goes idle.
 */
package com.tuya.smart.camera.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滑动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取最后一个完全显示的ItemPosition
            int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
            int totalItemCount = manager.getItemCount();
            // 判断是否滚动到底部，并且是向上滑动
            if (lastVisibleItem == (totalItemCount - 1) && isSlidingUpward) {
                //加载更多功能的代码
                onLoadMore();
            }
        }
    }
    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Positive dy means movement toward the end of the list; the last callback before idle
        // decides whether loading more is allowed.
        isSlidingUpward = dy > 0;
    }
}
