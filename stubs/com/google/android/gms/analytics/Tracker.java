// Stand-in for the analytics tracker: keeps the current screen and logs each hit (tag "Tracker").
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	static final String KEY_TYPE = "type";
	static final String KEY_CATEGORY = "category";
	static final String KEY_ACTION = "action";
	static final String TYPE_SCREEN = "screen";
	static final String TYPE_EVENT = "event";

	private final String propertyId;
	private String screenName;

	Tracker(String propertyId) {
		this.propertyId = propertyId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	/** Logs the hit's type, and the screen or the category and action. */
	public void send(Map<String, String> hit) {
		String type = hit.get(KEY_TYPE);
		String line = "property=" + propertyId + " type=" + type;
		if (TYPE_SCREEN.equals(type)) {
			line += " screen=" + screenName;
		} else if (TYPE_EVENT.equals(type)) {
			line += " category=" + hit.get(KEY_CATEGORY) + " action=" + hit.get(KEY_ACTION);
		}
		Log.i("Tracker", line);
	}
}
