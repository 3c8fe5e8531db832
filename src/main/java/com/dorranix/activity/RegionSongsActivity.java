/*
 * Lists the region songs of one Song passed serialised in the intent and marks which ones are
 * owned through BillingHelper. Tapping a paid song that is not yet purchased starts a purchase for
 * its product identifier. Tapping a free or owned song tracks the click and starts a
 * YoutubeMetadataTask with its video URL and name. When the purchase flow returns, the result is
 * verified, ownership is refreshed on the same list and a new adapter is set on the list view.
 */
package com.dorranix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorranix.R;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BillingHelper;
import unnamed.RegionSong;
import unnamed.RegionSongsAdapter;
import unnamed.Song;
import unnamed.YoutubeMetadataTask;

public class RegionSongsActivity extends AdsFragmentActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private RegionSongsAdapter adapter;

	private Song song;
	private List<RegionSong> regionSongs;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request 1001 or any OK result counts; the list is rebuilt with a fresh adapter once
		// ownership has been updated.
		if (requestCode == 1001 || resultCode == RESULT_OK) {

			BillingHelper.verifyPurchaseResult(this, data);
			BillingHelper.updateOwnership(this, regionSongs);
			adapter.notifyDataSetChanged();

			adapter = new RegionSongsAdapter(this, this, regionSongs);
			listView.setAdapter(adapter);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		AppUtils.setActionBarBackground(this);

		setContentView(R.layout.activity_region_songs);

		// Getting the Song extra from the intent.
		song = (Song) getIntent().getSerializableExtra(RegionSongsActivity.class.getSimpleName());
		regionSongs = song.getSongs();
		// Ownership is updated before the adapter is built, so the first display already shows
		// which songs are purchased.
		BillingHelper.updateOwnership(this, regionSongs);
		setTitle(song.getLocalizedName());

		adapter = new RegionSongsAdapter(this, this, regionSongs);

		listView = (ListView) findViewById(R.id.region_songs_list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		loadAd();
		AppUtils.trackScreen(RegionSongsActivity.class.getSimpleName());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// This local song hides the Song field; here it is the tapped RegionSong.
		RegionSong song = (RegionSong) adapter.getItem(position);

		// If the song hasn't been purchased yet we initiate the purchase flow.
		if (!song.isFree() && !song.isPurchased()) {
			BillingHelper.launchPurchase(this, song.getProduct().getIdentifier(), BillingHelper.developerPayload);
		} else {

			AppUtils.trackEvent(RegionSongsActivity.class.getSimpleName(), new StringBuilder(getString(R.string.action_click)).append(" ").append(song.getLocalizedName()).toString());
			new YoutubeMetadataTask(this).execute(song.getVideoUrl(), song.getLocalizedName());
		}
	}
}
