package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorranix.BaseApplication;
import com.dorranix.R;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;

/**
 * Static helpers for colours, storage, connectivity and tracking.
 */
public class AppUtils {

	/**
	 * Scales each channel linearly with level; for example level 2 of 4 gives rgb(167, 125, 40). A
	 * levels value of 0 throws ArithmeticException, and a level above levels can push red past
	 * 255.
	 */
	public static int getLevelColor(int level, int levels) {
		int red = 80 + 175 * level / levels;
		int yellow = 60 + 130 * level / levels;
		int blue = 20 + 40 * level / levels;
		return Color.rgb(red, yellow, blue);
	}

	public static LayerDrawable createLayerDrawable(Resources resources, int level, int levels, int id) {
		Drawable[] drawables = new Drawable[2];
		// The level colour is the bottom layer and the resource drawable is drawn over it.
		drawables[0] = new ColorDrawable(getLevelColor(level, levels));		
		drawables[1] = resources.getDrawable(id);
		return new LayerDrawable(drawables);
	}

	public static String getFilesPath(Context context, String name) {
		return new File(context.getFilesDir(), name).getAbsolutePath();
	}

	/**
	 * Modifies the action bar background drawable.
	 */
	public static void setActionBarBackground(Activity activity) {
		ActionBar actionBar = activity.getActionBar();
		if (actionBar != null) {
			actionBar.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.background));
		}
	}

	/**
	 * Tracks the screen who's title is passed as argument.
	 * 
	 * @param title the title of the screen.
	 */
	public static void trackScreen(String title) {
		Tracker eventTracker = BaseApplication.getTracker();
		eventTracker.setScreenName(title);
		// The screen name is set on the tracker first, then a hit is sent that uses it.
		eventTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Tracks the event whose action and category are passed as arguments.
	 * 
	 * @param category the category of the event
	 * @param action the action to tack
	 */
	public static void trackEvent(String category, String action) {
		BaseApplication.getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
	}

	/**
	 * Determines whether there's enough storage space to store the given amount of bytes.
	 * 
	 * @param context used to access to the app's files directory.
	 * @param length the amount of bytes to check for.
	 * 
	 * @return true if the storage space is enough, false otherwise.
	 */
	public static boolean hasEnoughSpace(Context context, long length) {
		long spaceLeft = context.getFilesDir().getFreeSpace();
		// The check is strict, so a length equal to the free space counts as not enough.
		return length < spaceLeft;
	}

	/**
	 * Returns the storage directory to which an element of the given size will be saved if ever, otherwise this method
	 * returns null.
	 * 
	 * @param context used to access to the app's files directory.
	 * @param length the element's size in bytes.
	 * @return the directory to which the element will be saved, or null if there's not enough space to store it.
	 */
	public static File getStorageDir(Context context, long length) {
		return hasEnoughSpace(context, length) ? context.getFilesDir() : null;
	}

	public static void checkInternetConnection(Activity activity) {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// Only shows an alert; it neither blocks nor returns the connection state.
		if (networkInfo == null || !networkInfo.isConnected()) {
			DialogFactory.createAlertDialog(activity,
					R.string.no_internet_connection_dialog_title, R.string.no_internet_connection_dialog_message).show();
		}
	}

	public static boolean isExistingFile(Context context, String path) {
		File f = new File(path);
		// isFile already implies exists, and new never returns null.
		return f != null && f.isFile() && f.exists();
	}

}
