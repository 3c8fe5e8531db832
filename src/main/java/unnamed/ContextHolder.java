/*
 * Base class that keeps a context and its resources. setContext refreshes resources only for a
 * non-null context, so passing null keeps the previous resources.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public abstract class ContextHolder {
    protected Context context;
    protected Resources resources;
    
    public Context getContext() {
        return context;
    }
    
    public void setContext(Context context) {
        this.context = context;
        if (context != null) {
            resources = context.getResources();
        }
    }
}
