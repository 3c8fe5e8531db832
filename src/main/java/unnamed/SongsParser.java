/*
 * Parses a JSON array of song groups into Song values, each holding a sorted list of RegionSong
 * entries built from its nested "songs" array, together with their product and difficulty.
 * transform forwards its input to parseSongs. The other overrides supply this content's
 * resource-backed title, name and position, and its activity class. Unlike the region songs, the
 * outer list is never sorted, so it keeps the array's order.
 */
package unnamed;

import com.dorranix.R;
import com.dorranix.activity.SongsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SongsParser extends ContextHolder implements ActivityHandler {

	@Override
	public Object transform(Object input) {
		return parseSongs((JSONArray) input);
	}

	public List<Song> parseSongs(JSONArray array) {
		List<Song> songs;
		if (array == null || array.length() == 0) {
			// Null or empty input yields the immutable empty list.
			songs = Collections.emptyList();
		} else {
			songs = new ArrayList<Song>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				if (obj == null) {
					continue;
				}
				Song song = new Song();
				song.setId(obj.optLong("id"));
				song.setName(obj.optString("name"));
				song.setArabicName(obj.optString("arabicName"));
				song.setIconUrl(obj.optString("icon"));
				JSONArray songsArray = obj.optJSONArray("songs");
				if (songsArray == null) {
					// A group with no "songs" array is dropped entirely, not kept with an empty
					// list.
					continue;
				}
				List<RegionSong> regionSongs = new ArrayList<RegionSong>();
				for (int j = 0; j < songsArray.length(); j++) {
					JSONObject songObj = songsArray.optJSONObject(j);
					if (songObj == null) {
						continue;
					}
					RegionSong regionSong = new RegionSong();
					regionSong.setId(songObj.optLong("id"));
					regionSong.setRegionId(songObj.optLong("regionId"));
					regionSong.setName(songObj.optString("name"));
					regionSong.setArabicName(songObj.optString("arabicName"));
					regionSong.setArtistName(songObj.optString("artistName"));
					regionSong.setArabicArtistName(songObj.optString("arabicArtistName"));
					regionSong.setDifficultyId(songObj.optLong("difficultyId"));
					regionSong.setVideoUrl(songObj.optString("videoUrl"));
					// The isNull check turns a JSON null productId into an empty string instead of
					// the text "null".
					regionSong.setProductId(!songObj.isNull("productId") ? songObj.optString("productId") : "");
					regionSong.setSortOrder(songObj.optInt("sortOrder"));
					JSONObject productObj = songObj.optJSONObject("product");
					if (productObj != null && !songObj.isNull("product")) {
						Product product = new Product();
						product.setProductId(productObj.optString("id"));
						product.setIdentifier(productObj.optString("productIdentifier"));
						regionSong.setProduct(product);
					}					
					JSONObject difficultyObj = songObj.optJSONObject("difficulty");
					if (difficultyObj == null) {
						// A region song without a difficulty object is skipped even though its
						// fields and product were already filled in, so only songs that have a
						// difficulty reach the list.
						continue;
					}
					DifficultySong difficulty = new DifficultySong();
					difficulty.setId(difficultyObj.optLong("id"));
					difficulty.setName(difficultyObj.optString("name"));
					difficulty.setArabicName(difficultyObj.optString("arabicName"));
					difficulty.setRank(difficultyObj.optLong("rank"));
					regionSong.setDifficulty(difficulty);
					regionSongs.add(regionSong);
				}
				// Region songs are ordered by RegionSong's natural ordering.
				Collections.sort(regionSongs);
				song.setSongs(regionSongs);
				songs.add(song);
			}
		}
		return songs;
	}

	@Override
	public String getTitle() {
		return context.getString(R.string.songs_progress_messages);
	}

	@Override
	public Class getActivityClass() {
		return SongsActivity.class;
	}

	@Override
	public String getName() {
		return context.getString(R.string.songs_path);
	}

	@Override
	public int getPosition() {
		return context.getResources().getInteger(R.integer.songs_position);
	}

}
