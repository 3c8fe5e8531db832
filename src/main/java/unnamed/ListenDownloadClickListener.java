/*
 * Click handler for a row's download button. It hides the button, logs a download event, and
 * starts an AudioDownloadTask for the item's audio URL, giving it the row's file name. The task
 * reports back through a ListenDownloadCallback.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.dorranix.R;
import com.dorranix.activity.BackingTracksActivity;

class ListenDownloadClickListener implements View.OnClickListener
{
    private final ImageView imageView;
    private final Listen item;
    private final String fileName;
    final ListensAdapter adapter;

    ListenDownloadClickListener(ListensAdapter adapter, ImageView imageView, Listen item, String
            fileName)
    {
        this.adapter = adapter;
        this.imageView = imageView;
        this.item = item;
        this.fileName = fileName;
    }
    
    @Override
    public void onClick(View v)
    {
        // Hiding the button first keeps a second tap from starting a duplicate download while this
        // one runs. The callback shows the button again if the download fails.
        imageView.setVisibility(View.GONE);
        AppUtils.trackEvent(BackingTracksActivity.class.getSimpleName(), this.adapter.fragment.getString(R
                .string.action_download) + " " + this.adapter.fragment.getString(R.string.prefix_audio_song_file_name) + item.getLocalizedName());
        AudioDownloadTask task = new AudioDownloadTask(this.adapter.fragment.getActivity(), fileName, item
                .getLocalizedName(), false, DownloadMode.NOTIFICATION);
        task.setListener(new ListenDownloadCallback(this, imageView));
        task.execute(item.getAudioFileUrl());
    }
}
