/*
 * Click handler for the preview button on a listen that is not owned. It logs the tap and opens
 * AudioPlaybackActivity on the item's preview.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dorranix.R;
import com.dorranix.activity.AudioPlaybackActivity;
import com.dorranix.activity.ListensActivity;

class ListenPreviewClickListener implements View.OnClickListener
{
    private final Listen item;
    final ListensAdapter adapter;

    ListenPreviewClickListener(ListensAdapter adapter, Listen item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        AppUtils.trackEvent(ListensActivity.class.getSimpleName(), this.adapter.fragment.getString(R
                .string.action_preview_click) + " " + this.adapter.fragment.getString(R.string
                .prefix_preview_file_name) + item.getLocalizedName());
        Intent intent = new Intent(this.adapter.fragment.getActivity(), AudioPlaybackActivity
                .class);
        // The extras are keyed by class simple names, the same keys ListensFragment uses. The
        // playback target goes under AudioPlaybackActivity and the title under String. The Boolean
        // extra is true here, as it is whenever the target is a URL built from app_url, while a
        // downloaded file path goes with false.
        intent.putExtra(AudioPlaybackActivity.class.getSimpleName(), this.adapter.fragment.getString
                (R.string.app_url) + item.getPreviewUrl());
        intent.putExtra(String.class.getSimpleName(), item.getLocalizedName());
        intent.putExtra(Boolean.class.getSimpleName(), true);
        this.adapter.fragment.getActivity().startActivity(intent);
    }
}
