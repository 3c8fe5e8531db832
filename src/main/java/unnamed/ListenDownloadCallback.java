/*
 * Download listener for one row. It hides the row's button on success and shows it again on error,
 * and in both cases it asks the adapter held by the click listener to redraw its rows. Showing the
 * button after an error leaves it tappable, so the download can be started again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

class ListenDownloadCallback implements DownloadListener
{
    private final ImageView imageView;
    final ListenDownloadClickListener clickListener;

    ListenDownloadCallback(ListenDownloadClickListener clickListener, ImageView imageView)
    {
        this.clickListener = clickListener;
        this.imageView = imageView;
    }
    
    @Override
    public void onSuccess()
    {
        imageView.setVisibility(View.GONE);
        clickListener.adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onError()
    {
        imageView.setVisibility(View.VISIBLE);
        clickListener.adapter.notifyDataSetChanged();
    }
}
