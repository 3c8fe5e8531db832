/*
 * Fragment that lists listens in a pull-to-refresh view. The items arrive in the activity's intent
 * under ListensActivity's simple name, go through BillingHelper.updateOwnership and are shown by
 * ListensAdapter. A refresh goes through MainActivity with this fragment as the ListContainer, and
 * both handleIntent and updateItems rebuild the adapter after ownership changes. A tap plays a
 * downloaded file, streams an owned item, or starts a purchase.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorranix.R;
import com.dorranix.activity.AudioPlaybackActivity;
import com.dorranix.activity.BaseActivity;
import com.dorranix.activity.ListensActivity;
import com.dorranix.activity.MainActivity;

import java.util.List;

public class ListensFragment extends AdFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener, ListContainer {
    private ListensAdapter adapter;
    private PullToRefreshListView listView;
    /**
     * Kept as a field so that handleIntent and updateItems can recompute ownership on the list
     * that is currently shown.
     */
    private List items;

    @Override
    public PullToRefreshListView getListView() {
        return listView;
    }

    /**
     * The purchase result in the intent is verified first, so the ownership update that follows
     * runs only after that result has been handled.
     */
    public void handleIntent(Intent intent) {
        BillingHelper.verifyPurchaseResult(getActivity(), intent);
        BillingHelper.updateOwnership(getActivity(), items);
        adapter.notifyDataSetChanged();
        // A new adapter replaces the old one, so every row is rebuilt and redraws with the updated
        // ownership and download state.
        adapter = new ListensAdapter(this, this.getActivity(), items);
        listView.setAdapter(adapter);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        AppUtils.trackEvent(ListensActivity.class.getSimpleName(), this.getString(R.string
                .action_refresh));
        // The integer resource listens_position is mapped through BaseActivity.drawableIds to the
        // section position given to launchSectionWithCallback.
        int position = BaseActivity.drawableIds.get(this.getResources()
                .getInteger(R.integer.listens_position));
        MainActivity.launchSectionWithCallback(this.getActivity(), position,
                ListensActivity.class.getSimpleName(), this);
    }

    @Override
    public void setData(Object newItems) {
        updateItems((List) newItems);
    }

    public void updateItems(List newItems) {
        items = newItems;
        BillingHelper.updateOwnership(this.getActivity(), items);
        adapter.notifyDataSetChanged();
        adapter = new ListensAdapter(this, this.getActivity(), items);
        listView.getRefreshableView().setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listens, container, false);
        items = (List) getActivity().getIntent()
                .getSerializableExtra(ListensActivity.class.getSimpleName());
        // Ownership is updated before the first adapter exists, so the initial rows already
        // reflect purchases.
        BillingHelper.updateOwnership(this.getActivity(), items);

        adapter = new ListensAdapter(this, this.getActivity(), items);
        listView = ((PullToRefreshListView) rootView.findViewById(R.id.listens_list_view));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        loadAd(rootView);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The refresh header of the list takes position 0, so position 1 is the first listen.
        Listen listen = (Listen) adapter.getItem(position - 1);
        // An item that is owned and downloaded plays the local path the adapter set, with Boolean
        // false. An item that is owned but not downloaded streams app_url followed by its audio
        // file URL, with Boolean true. Any other item is not owned and opens a purchase for its
        // product identifier.
        if ((listen.isFree() || listen.isPurchased()) && listen.isDownloaded(this.getActivity())) {
            AppUtils.trackEvent(ListensActivity.class.getSimpleName(), this.getString(R.string
                    .action_click) + " " + listen.getLocalizedName());
            Intent intent = new Intent(this.getActivity(), AudioPlaybackActivity.class);
            intent.putExtra(AudioPlaybackActivity.class.getSimpleName(), listen
                    .getDownloadedFilePath());
            intent.putExtra(String.class.getSimpleName(), listen.getLocalizedName());
            intent.putExtra(Boolean.class.getSimpleName(), false);
            getActivity().startActivity(intent);
        } else if (listen.isFree() || listen.isPurchased()) {
            AppUtils.trackEvent(ListensActivity.class.getSimpleName(), this.getString(R.string
                    .action_streaming) + " " + listen.getLocalizedName());
            Intent intent = new Intent(this.getActivity(), AudioPlaybackActivity.class);
            intent.putExtra(AudioPlaybackActivity.class.getSimpleName(), this.getString(R.string
                    .app_url) + listen.getAudioFileUrl());
            intent.putExtra(String.class.getSimpleName(), listen.getLocalizedName());
            intent.putExtra(Boolean.class.getSimpleName(), true);
            getActivity().startActivity(intent);
        } else {
            BillingHelper.launchPurchase(this.getActivity(), listen.getProduct()
                    .getIdentifier(), BillingHelper.developerPayload);
        }
    }
}
