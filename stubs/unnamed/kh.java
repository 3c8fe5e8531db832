// Stand-in for the analytics event-hit builder.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class kh {

	private String category;
	private String action;

	public kh a(String category) {
		this.category = category;
		return this;
	}

	public kh b(String action) {
		this.action = action;
		return this;
	}

	public Map<String, String> a() {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put(Tracker.KEY_TYPE, Tracker.TYPE_EVENT);
		hit.put(Tracker.KEY_CATEGORY, category);
		hit.put(Tracker.KEY_ACTION, action);
		return hit;
	}
}
