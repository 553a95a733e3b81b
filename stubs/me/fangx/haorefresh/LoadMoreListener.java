/*
 * Stand-in for HaoRefresh's LoadMoreListener (not served by any registry).
 */
package me.fangx.haorefresh;

public interface LoadMoreListener {
    void onLoadMore();
}
