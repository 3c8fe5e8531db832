/*
 * Holds one PullToRefreshWebView2 in a package-visible final field.
 */
package unnamed;

import com.handmark.pulltorefresh.library.extras.PullToRefreshWebView2;

public final class PullToRefreshWebViewHolder {
	final PullToRefreshWebView2 webView;

	public PullToRefreshWebViewHolder(PullToRefreshWebView2 webView) {
		this.webView = webView;
	}
}
