/*
 * Callback that a refreshable list screen exposes: its pull-to-refresh list view and a setter for
 * replacement data.
 */
package unnamed;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public interface ListContainer
{
    PullToRefreshListView getListView();
    void setData(Object data);
}
