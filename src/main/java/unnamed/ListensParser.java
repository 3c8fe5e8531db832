/*
 * Parses a JSON array of listen objects into a list of Listen values sorted by their natural
 * ordering, each with an optional Product taken from its nested product object. transform passes
 * its input to parseListens. The other overrides give this content's resource-backed title, name
 * and position, plus its activity class.
 */
package unnamed;

import com.dorranix.R;
import com.dorranix.activity.ListensActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListensParser extends ContextHolder implements ActivityHandler {

	@Override
	public Object transform(Object input) {
		return parseListens((JSONArray) input);
	}

	public List<Listen> parseListens(JSONArray array) {
		List<Listen> listens;
		if (array == null || array.length() == 0) {
			// Null or empty input returns the immutable empty list; entries that are not objects
			// are skipped.
			listens = Collections.emptyList();
		} else {
			listens = new ArrayList<Listen>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				if (obj == null) {
					continue;
				}
				Listen listen = new Listen();
				listen.setId(obj.optLong("id"));
				listen.setName(obj.optString("name"));
				listen.setArabicName(obj.optString("arabicName"));
				listen.setDescription(obj.optString("description"));
				listen.setArabicDescription(obj.optString("arabicDescription"));
				listen.setAudioFileUrl(obj.optString("audioFileUrl"));
				listen.setPreviewUrl(obj.optString("previewUrl"));
				// Testing isNull first stops a JSON null from turning into the text "null"; a null
				// or missing productId both give an empty string.
				listen.setProductId(!obj.isNull("productId") ? obj.optString("productId") : "");
				listen.setSortOrder(obj.optInt("sortOrder"));
				JSONObject productObj = obj.optJSONObject("product");
				// A Product is attached only when "product" holds a JSON object; otherwise the
				// listen keeps no product.
				if (productObj != null && !obj.isNull("product")) {
					Product product = new Product();
					product.setProductId(productObj.optString("id"));
					product.setIdentifier(productObj.optString("productIdentifier"));
					listen.setProduct(product);
				}				
				listens.add(listen);
			}
			Collections.sort(listens);
		}
		return listens;
	}

	@Override
	public String getTitle() {
		return context.getString(R.string.listen_progress_messages);
	}

	@Override
	public Class getActivityClass() {
		return ListensActivity.class;
	}

	@Override
	public String getName() {
		return context.getString(R.string.listen_path);
	}

	@Override
	public int getPosition() {
		return context.getResources().getInteger(R.integer.listens_position);
	}

}
