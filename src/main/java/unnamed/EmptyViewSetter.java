/*
 * Single-method contract for handing an empty view to an implementing class.
 */
package unnamed;

import android.view.View;

public interface EmptyViewSetter {
	public void setEmptyViewInternal(View emptyView);
}
