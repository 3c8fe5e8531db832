/*
 * Checks in-app purchase handling against the PlayBillingService the host binds. Tests reach a
 * screen through section, level or region, and click first empties both started-activity queues so
 * that later reads see only that click. clickAndBuy expects the click to start PlayBuyActivity for
 * result with request code 1001, the sku and the developer payload. buyAndCancel runs
 * PlayBuyActivity, feeds its result back, and checks that the list was rebuilt yet still sells the
 * item. rebindBilling swaps the billing answers before a test builds its screens.
 */
package com.dorranix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.android.vending.billing.PlayBillingService;
import com.android.vending.billing.PlayBuyActivity;
import com.dorranix.activity.AudioPlaybackActivity;
import com.dorranix.activity.BackingTracksActivity;
import com.dorranix.activity.LessonsAndExercisesActivity;
import com.dorranix.activity.LevelsActivity;
import com.dorranix.activity.ListensActivity;
import com.dorranix.activity.RegionSongsActivity;
import com.dorranix.activity.SongsActivity;
import com.google.android.gms.ads.AdView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.BillingHelper;
import unnamed.SignatureVerifier;

public class PurchaseTest extends AppTest {

	@Test
	public void lockedItemsStartTheBuyFlowAndStayLockedWhenCancelled() throws Exception {
		LessonsAndExercisesActivity level = level();
		// Both of level 2's pages, lessons (page 0) and exercises (page 1), sell level_2.
		buyAndCancel(level, () -> list(level, 0), 1, "level_2");
		level.getActionBar().setSelectedNavigationItem(1);
		buyAndCancel(level, () -> list(level, 1), 1, "level_2");
		// Once the exercises page has handled its cancelled buy, the pager is expected to stay on
		// that page.
		assertEquals(1, ((ViewPager) level.findViewById(R.id.pager)).getCurrentItem());

		RegionSongsActivity region = region();
		// The region list has no header, so row 0 is the first song.
		buyAndCancel(region, () -> (ListView) region.findViewById(R.id.region_songs_list_view), 0, "song_12");
		BackingTracksActivity tracks = section(2, BackingTracksActivity.class);
		buyAndCancel(tracks, () -> refreshable(tracks, R.id.backingtracks_list_view), 2, "backing_3");
		ListensActivity listens = section(3, ListensActivity.class);
		buyAndCancel(listens, () -> refreshable(listens, R.id.listens_list_view), 1, "listen_2");
	}

	@Test
	public void billingAnswerForTheBuyIntentShowsItsMessage() throws Exception {
		rebindBilling(new PlayBillingService(app) {
			@Override
			public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
				Bundle bundle = new Bundle();
				// The test expects RESPONSE_CODE 3 in the buy-intent answer to toast the
				// billing-unavailable message and to start nothing for result.
				bundle.putInt("RESPONSE_CODE", 3);
				return bundle;
			}
		});
		ListensActivity listens = section(3, ListensActivity.class);
		click(listens, refreshable(listens, R.id.listens_list_view), 1);
		assertEquals(app.getString(R.string.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(listens).getNextStartedActivityForResult());
	}

	@Test
	public void purchaseThatDoesNotVerifyIsNotOwned() throws Exception {
		RegionSongsActivity region = region();
		JSONObject purchase = new JSONObject().put("orderId", "GPA.1").put("packageName", app.getPackageName())
				.put("productId", "song_12").put("developerPayload", BillingHelper.developerPayload);
		// Each round returns RESULT_OK with data that must not unlock: a well-formed purchase with
		// a fixed signature that does not verify, data that is not JSON, and a purchase with a
		// different developerPayload.
		String[][] results = { { purchase.toString(), "c2lnbmF0dXJl" }, { "not json", "c2lnbmF0dXJl" },
				{ purchase.put("developerPayload", "old").toString(), "c2lnbmF0dXJl" } };
		for (String[] result : results) {
			// Resetting the toasts makes each round's assertion read only its own toast.
			ShadowToast.reset();
			IntentForResult buy = clickAndBuy(region, (ListView) region.findViewById(R.id.region_songs_list_view), 0, "song_12");
			Intent data = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", result[0])
					.putExtra("INAPP_DATA_SIGNATURE", result[1]);
			shadowOf(region).receiveResult(buy.intent, Activity.RESULT_OK, data);
			// Every round shows the item-unavailable message.
			assertEquals(app.getString(R.string.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE), ShadowToast.getTextOfLatestToast());
		}
		// The row still starts the buy flow, so none of the rounds unlocked song_12.
		clickAndBuy(region, (ListView) region.findViewById(R.id.region_songs_list_view), 0, "song_12");
	}

	@Test
	public void twoOwnedPurchasesWithBadSignaturesStayLocked() throws Exception {
		rebindBilling(new PlayBillingService(app) {
			@Override
			public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
				// The answer starts from the default one and adds two owned items whose signatures
				// do not verify.
				Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
				bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(Arrays.asList("song_12", "song_11")));
				bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(Arrays.asList("{\"productId\":\"song_12\"}", "{\"productId\":\"song_11\"}")));
				bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(Arrays.asList("c2lnMQ==", "c2lnMg==")));
				return bundle;
			}
		});
		RegionSongsActivity region = region();
		// Both rows still start the buy flow, so neither owned purchase counts.
		clickAndBuy(region, (ListView) region.findViewById(R.id.region_songs_list_view), 0, "song_12");
		clickAndBuy(region, (ListView) region.findViewById(R.id.region_songs_list_view), 1, "song_11");
	}

	@Test
	public void signatureVerifierAcceptsOnlyARealSignatureOfTheData() throws Exception {
		// A fresh RSA pair is used. The verifier receives the base64 X.509 public key, the data
		// and a base64 SHA1withRSA signature over the data's UTF-8 bytes.
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		String key = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
		String data = "{\"orderId\":\"GPA.1\",\"productId\":\"song_12\"}";
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keys.getPrivate());
		signer.update(data.getBytes("UTF-8"));
		String signature = Base64.getEncoder().encodeToString(signer.sign());
		assertTrue(SignatureVerifier.verify(key, data, signature));
		// The verifier rejects changed data and rejects an empty key, empty data or an empty
		// signature.
		assertFalse(SignatureVerifier.verify(key, data.replace("song_12", "song_11"), signature));
		assertFalse(SignatureVerifier.verify("", data, signature));
		assertFalse(SignatureVerifier.verify(key, "", signature));
		assertFalse(SignatureVerifier.verify(key, data, ""));
	}

	@Test
	public void bannersShowOnListAndPlaybackScreensAndTrackClicks() throws Exception {
		banner(section(0, LevelsActivity.class).getWindow().getDecorView());
		LessonsAndExercisesActivity level = level();
		banner(page(level, 0));
		banner(page(level, 1));
		shadowOf(list(level, 1)).performItemClick(0);
		// The exercise's media info is registered before the playback screen builds, so its player
		// has a source to prepare.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getString(R.string.app_url) + "audio/exercise.mp3"),
				new ShadowMediaPlayer.MediaInfo(1000, -1));
		banner(next(level, AudioPlaybackActivity.class).getWindow().getDecorView());
		banner(section(1, SongsActivity.class).getWindow().getDecorView());
		banner(region().getWindow().getDecorView());
		banner(section(2, BackingTracksActivity.class).getWindow().getDecorView());
		banner(section(3, ListensActivity.class).getWindow().getDecorView());
	}

	/** Level 2, which has a product and is not owned. */
	private LessonsAndExercisesActivity level() throws Exception {
		LevelsActivity levels = section(0, LevelsActivity.class);
		// The levels list has one header row, so position 2 is the second level.
		shadowOf(refreshable(levels, R.id.levels_list_view)).performItemClick(2);
		return next(levels, LessonsAndExercisesActivity.class);
	}

	private RegionSongsActivity region() throws Exception {
		SongsActivity songs = section(1, SongsActivity.class);
		// Position 1 is the first group after the header row.
		shadowOf(refreshable(songs, R.id.songs_list_view)).performItemClick(1);
		return next(songs, RegionSongsActivity.class);
	}

	private static ListView refreshable(Activity activity, int id) {
		return (ListView) ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	private static View page(LessonsAndExercisesActivity activity, int page) {
		return activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView();
	}

	private static ListView list(LessonsAndExercisesActivity activity, int page) {
		return (ListView) page(activity, page).findViewById(R.id.lessons_and_exercises_list_view);
	}

	/** Clicks a row with no earlier starts left over: the host logs every start in two queues. */
	private static void click(Activity screen, ListView list, int position) {
		// The loop body is empty because each getNext call removes the entry it returns. The loop
		// stops once both queues are empty.
		while (shadowOf(screen).getNextStartedActivity() != null || shadowOf(screen).getNextStartedActivityForResult() != null) {
		}
		shadowOf(list).performItemClick(position);
	}

	private static IntentForResult clickAndBuy(Activity screen, ListView list, int position, String sku) {
		click(screen, list, position);
		// A buy click is expected to record the start in both queues. The plain entry is checked
		// and dropped before the for-result entry is read.
		assertTrue(shadowOf(screen).getNextStartedActivity() != null);
		IntentForResult buy = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(1001, buy.requestCode);
		assertEquals(PlayBuyActivity.class.getName(), buy.intent.getComponent().getClassName());
		assertEquals(sku, buy.intent.getStringExtra(PlayBillingService.EXTRA_SKU));
		assertEquals(BillingHelper.developerPayload, buy.intent.getStringExtra(PlayBillingService.EXTRA_PAYLOAD));
		return buy;
	}

	/** Buys the item, hands Play's cancelled answer back, and checks the rebuilt list still sells it. */
	private static void buyAndCancel(Activity screen, Callable<ListView> list, int position, String sku) throws Exception {
		// The list wraps its adapter in a HeaderViewListAdapter, so the inner adapter is compared.
		Adapter before = unwrap(list.call().getAdapter());
		IntentForResult buy = clickAndBuy(screen, list.call(), position, sku);
		// PlayBuyActivity is expected to finish at once. Its result code and Intent go back to the
		// screen as the answer to the buy request.
		PlayBuyActivity play = Robolectric.buildActivity(PlayBuyActivity.class, buy.intent).setup().get();
		assertTrue(play.isFinishing());
		shadowOf(screen).receiveResult(buy.intent, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
		idle();
		// A different adapter shows that the cancelled answer rebuilt the list.
		assertNotSame(before, unwrap(list.call().getAdapter()));
		clickAndBuy(screen, list.call(), position, sku);
	}

	private static Adapter unwrap(Adapter adapter) {
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/**
	 * Clearing the log first means only this click's Tracker line can match.
	 */
	private void banner(View screen) {
		AdView ad = (AdView) screen.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, ad.getVisibility());
		ShadowLog.clear();
		ad.performClick();
		assertTrue(ShadowLog.getLogsForTag("Tracker").toString().contains("action=" + app.getString(R.string.action_click_on_ad)));
	}

}
