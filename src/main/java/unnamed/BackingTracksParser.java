/*
 * Turns a JSON array of backing-track objects into a sorted list of BackingTrack values, each of
 * which may carry a Product built from its nested product object. transform is the generic entry
 * point and hands its input to parseTracks. The remaining overrides supply resource-backed
 * strings, a position and the activity class for this content type, reading them through the
 * inherited context.
 */
package unnamed;

import com.dorranix.R;
import com.dorranix.activity.BackingTracksActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackingTracksParser extends ContextHolder implements ActivityHandler {

	@Override
	public Object transform(Object input) {
		// Throws ClassCastException when input is not a JSONArray.
		return parseTracks((JSONArray) input);
	}

	public List<BackingTrack> parseTracks(JSONArray array) {
		List<BackingTrack> backingTracks;
		if (array == null || array.length() == 0) {
			// Null or empty input yields the shared immutable empty list, so callers must not add
			// to the result.
			backingTracks = Collections.emptyList();
		} else {
			backingTracks = new ArrayList<BackingTrack>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				if (obj == null) {
					continue;
				}
				BackingTrack backingTrack = new BackingTrack();
				backingTrack.setId(obj.optLong("id"));
				backingTrack.setName(obj.optString("name"));
				backingTrack.setArabicName(obj.optString("arabicName"));
				backingTrack.setDescription(obj.optString("description"));
				backingTrack.setArabicDescription(obj.optString("arabicDescription"));
				backingTrack.setAudioFileUrl(obj.optString("audioFileUrl"));
				backingTrack.setPreviewUrl(obj.optString("previewUrl"));
				// Checking isNull first keeps a JSON null from becoming the text "null" through
				// optString; a missing or null productId both give an empty string.
				backingTrack.setProductId(!obj.isNull("productId") ? obj.optString("productId") : "");
				backingTrack.setSortOrder(obj.optInt("sortOrder"));
				JSONObject productObj = obj.optJSONObject("product");
				if (productObj != null && !obj.isNull("product")) {
					Product product = new Product();
					product.setProductId(productObj.optString("id"));
					product.setIdentifier(productObj.optString("productIdentifier"));
					backingTrack.setProduct(product);
				}				
				backingTracks.add(backingTrack);
			}
			Collections.sort(backingTracks);
		}
		return backingTracks;
	}

	@Override
	public String getTitle() {
		return context.getString(R.string.backingtracks_progress_messages);
	}

	@Override
	public Class getActivityClass() {
		return BackingTracksActivity.class;
	}

	@Override
	public String getName() {
		return context.getString(R.string.backingtracks_path);
	}

	@Override
	public int getPosition() {
		return context.getResources().getInteger(R.integer.backingtracks_position);
	}

}
