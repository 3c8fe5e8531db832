/*
 * Static registry that gives each of four activity classes one shared handler instance, filled
 * once when the class loads.
 */
package unnamed;

import android.content.Context;

import com.dorranix.activity.BackingTracksActivity;
import com.dorranix.activity.LevelsActivity;
import com.dorranix.activity.ListensActivity;
import com.dorranix.activity.SongsActivity;

import java.util.HashMap;
import java.util.Map;

public class ActivityHandlers {
    private static Map registry = new HashMap();
    
    static {
        registry.put(LevelsActivity.class, new LevelsParser());
        registry.put(SongsActivity.class, new SongsParser());
        registry.put(BackingTracksActivity.class, new BackingTracksParser());
        registry.put(ListensActivity.class, new ListensParser());
    }
    
    public static ActivityHandler getHandler(Context context, Class activityClass) {
        ActivityHandler handler = (ActivityHandler) registry.get(activityClass);
        // Each handler is shared, so this call replaces any context an earlier caller set. A class
        // that is not registered gets null from the map, and setContext then throws
        // NullPointerException.
        handler.setContext(context);
        return handler;
    }
}
