/*
 * Shows backing tracks in a pull-to-refresh list with a banner ad. The list first comes from the
 * hosting activity's intent and can later be replaced through setData. After a purchase result,
 * ownership is re-checked. Each of these paths refreshes ownership and installs a new adapter. A
 * row tap plays a downloaded file, streams a complete or free track, or starts a purchase for a
 * locked one.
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
import com.dorranix.activity.BackingTracksActivity;
import com.dorranix.activity.BaseActivity;
import com.dorranix.activity.ListensActivity;
import com.dorranix.activity.MainActivity;

import java.util.List;

public class BackingTracksFragment extends AdFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, ListContainer {

	private BackingTracksAdapter adapter;
	private List backingTracks;

	private PullToRefreshListView listView;

	@Override
	public PullToRefreshListView getListView() {
		return this.listView;
	}

	/**
	 * Takes a purchase result intent, verifies it, re-marks owned tracks and installs a fresh
	 * adapter so lock icons and click actions match. This sets the adapter on the inner
	 * refreshable view, whereas setBackingTracks sets it on the wrapper.
	 */
	@SuppressWarnings("unchecked")
	public void reloadTracks(final Intent data) {
		BillingHelper.verifyPurchaseResult(getActivity(), data);
		BillingHelper.updateOwnership(getActivity(), backingTracks);
		this.adapter.notifyDataSetChanged();
		this.adapter = new BackingTracksAdapter(this, getActivity(), backingTracks);
		this.listView.getRefreshableView().setAdapter(this.adapter);
	}

	@Override
	public void onRefresh(final PullToRefreshBase refreshView) {
		AppUtils.trackEvent(BackingTracksActivity.class.getSimpleName(), getString(R.string.action_refresh));
		// Two-step lookup: an integer resource gives an index into BaseActivity.drawableIds, and
		// the entry found there is the section position passed to the launch.
		int index = getResources().getInteger(R.integer.backingtracks_position);
		int position = BaseActivity.drawableIds.get(index);
		MainActivity.launchSectionWithCallback(getActivity(), position, BackingTracksActivity.class.getSimpleName(), this);
	}

	@Override
	public void setData(Object data) {
		List backingTracks = (List) data;
		setBackingTracks(backingTracks);
	}

	/**
	 * Replaces the whole list. Ownership is refreshed before the new adapter is built, so the rows
	 * reflect current purchases.
	 */
	public void setBackingTracks(List backingTracks) {
		this.backingTracks = backingTracks;
		BillingHelper.updateOwnership(getActivity(), this.backingTracks);
		this.adapter.notifyDataSetChanged();
		this.adapter = new BackingTracksAdapter(this, getActivity(), this.backingTracks);
		this.listView.setAdapter(this.adapter);
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_backingtracks, parent, false);
		// Tracks arrive as a serializable extra keyed by the BackingTracksActivity simple name.
		// setData and reloadTracks use the adapter and list view set up here, so they need this to
		// have run first.
		this.backingTracks = (List) getActivity().getIntent().getSerializableExtra(BackingTracksActivity.class.getSimpleName());
		BillingHelper.updateOwnership(getActivity(), backingTracks);
		this.adapter = new BackingTracksAdapter(this, getActivity(), this.backingTracks);
		this.listView = (PullToRefreshListView) rootView.findViewById(R.id.backingtracks_list_view);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
		this.listView.setOnRefreshListener(this);
		loadAd(rootView);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The click position is shifted down by one before lookup, so the first data row is
		// expected at position 1.
		BackingTrack song = (BackingTrack) this.adapter.getItem(position - 1);
		// The rule matches the adapter: complete or free tracks on disk play locally with the
		// Boolean extra false, those not on disk stream from app_url plus the audio path with
		// true, and all others go to purchase.
		if ((song.isIncomplete() || song.isFree()) && song.isDownloaded(getActivity())) {
			AppUtils.trackEvent(
					ListensActivity.class.getSimpleName(),
					getString(R.string.action_click) + " " + song.getName());
			Intent intent = new Intent(getActivity(), AudioPlaybackActivity.class);
			intent.putExtra(AudioPlaybackActivity.class.getSimpleName(), song.getDownloadedFilePath());
			intent.putExtra(String.class.getSimpleName(), song.getName());
			intent.putExtra(Boolean.class.getSimpleName(), false);
			getActivity().startActivity(intent);
		} else if (song.isIncomplete() || song.isFree()) {
			AppUtils.trackEvent(
					BackingTracksActivity.class.getSimpleName(),
					getString(R.string.action_streaming) + " " + song.getName());
			Intent intent = new Intent(getActivity(), AudioPlaybackActivity.class);
			intent.putExtra(AudioPlaybackActivity.class.getSimpleName(), getString(R.string.app_url) + song.getAudioFileUrl());
			intent.putExtra(String.class.getSimpleName(), song.getName());
			intent.putExtra(Boolean.class.getSimpleName(), true);
			getActivity().startActivity(intent);
		} else {
			BillingHelper.launchPurchase(getActivity(), song.getProduct().getIdentifier(), BillingHelper.developerPayload);
		}
	}

}
