/*
 * Callback the news adapter fires when scrolling nears the end of the list.
 */
package com.lanrano.alerto_sos.help.ui;

public interface OnLoadMoreListener {
	public abstract void onLoadMore();
}
