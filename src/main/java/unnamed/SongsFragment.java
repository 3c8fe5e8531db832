/*
 * Fragment that lists songs in a pull-to-refresh view, seeded from the hosting activity's intent
 * under that activity's simple name. A refresh asks MainActivity to reload the section with this
 * fragment as the ListContainer, and setData swaps in the new list together with a new adapter.
 * Tapping a song opens RegionSongsActivity with that song, or shows a toast when its nested song
 * list is null or empty. Unlike the levels and listens screens, it makes no BillingHelper call.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorranix.R;
import com.dorranix.activity.BaseActivity;
import com.dorranix.activity.MainActivity;
import com.dorranix.activity.RegionSongsActivity;
import com.dorranix.activity.SongsActivity;

import java.util.List;

public class SongsFragment extends AdFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener, ListContainer {
    private SongsAdapter adapter;
    private PullToRefreshListView listView;
    private List items;

    @Override
    public PullToRefreshListView getListView() {
        return listView;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        AppUtils.trackEvent(SongsActivity.class.getSimpleName(), this.getString(R.string
                .action_refresh));
        // The integer resource songs_position is mapped through BaseActivity.drawableIds to the
        // section position passed to launchSectionWithCallback.
        int position = BaseActivity.drawableIds.get(this.getResources().getInteger(R.integer
                .songs_position));
        MainActivity.launchSectionWithCallback(this.getActivity(), position, SongsActivity.class
                .getSimpleName(), this);
    }

    @Override
    public void setData(Object newItems) {
        updateItems((List) newItems);
    }

    public void updateItems(List newItems) {
        items = newItems;
        adapter.notifyDataSetChanged();
        adapter = new SongsAdapter(this, this.getActivity(), items);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_songs, container, false);
        // The key comes from getActivity().getClass(), so the extra name follows whichever
        // activity hosts this fragment.
        items = (List) this.getActivity().getIntent().getSerializableExtra(this.getActivity()
                .getClass().getSimpleName());

        adapter = new SongsAdapter(this, this.getActivity(), items);
        listView = ((PullToRefreshListView) rootView.findViewById(R.id.songs_list_view));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        loadAd(rootView);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The refresh header of the list takes position 0, so position 1 is the first song.
        Song song = (Song) adapter.getItem(position - 1);
        // The click is logged before the emptiness check, so taps on songs that have no nested
        // songs are tracked too.
        AppUtils.trackEvent(SongsActivity.class.getSimpleName(), this.getString(R.string
                .action_click) + " " + song.getLocalizedName());
        if (song.getSongs() == null || song.getSongs().isEmpty()) {
            Toast.makeText(this.getActivity(), this.getString(R.string.no_songs_message) + " " +
                    song.getLocalizedName(), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this.getActivity(), RegionSongsActivity.class);
            // The whole song is passed as the extra, keyed by RegionSongsActivity's simple name.
            intent.putExtra(RegionSongsActivity.class.getSimpleName(), song);
            getActivity().startActivity(intent);
        }
    }

}
