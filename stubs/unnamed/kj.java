// Stand-in for the analytics screen-hit builder.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class kj {

	public Map<String, String> a() {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put(Tracker.KEY_TYPE, Tracker.TYPE_SCREEN);
		return hit;
	}
}
