// Stand-in for the analytics hit builders: each builds the map of one hit for Tracker.send.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Hit keys are plain ("type"), unlike the real builders' "&t"-style Measurement Protocol keys.
 */
public class HitBuilders {

	public static class EventBuilder {

		private String category;
		private String action;

		public EventBuilder setCategory(String category) {
			this.category = category;
			return this;
		}

		public EventBuilder setAction(String action) {
			this.action = action;
			return this;
		}

		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put(Tracker.KEY_TYPE, Tracker.TYPE_EVENT);
			hit.put(Tracker.KEY_CATEGORY, category);
			hit.put(Tracker.KEY_ACTION, action);
			return hit;
		}
	}

	public static class ScreenViewBuilder {

		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put(Tracker.KEY_TYPE, Tracker.TYPE_SCREEN);
			return hit;
		}
	}
}
