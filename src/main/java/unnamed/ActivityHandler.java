/*
 * Contract for a handler tied to one activity class, which converts an object with transform and
 * exposes a settable context, a title, a name and a position.
 */
package unnamed;

import android.content.Context;

public interface ActivityHandler {
    Object transform(Object object);
    
    Class getActivityClass();
    
    Context getContext();
    
    void setContext(Context context);
    
    String getTitle();
    
    String getName();
    
    int getPosition();
}
