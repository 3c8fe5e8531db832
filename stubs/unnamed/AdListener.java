// Stand-in for the ad listener (ads can't be served here): a() banner loaded, b() ad opened.
package unnamed;

import android.util.Log;

public class AdListener {

	/** The banner loaded. */
	public void a() {
		Log.i("AdListener", "loaded");
	}

	/** The ad was opened. */
	public void b() {
		Log.i("AdListener", "opened");
	}
}
