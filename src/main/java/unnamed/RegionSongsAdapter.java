/*
 * Renders each RegionSong as a list row. Each row has a layered icon whose pick image shows a lock
 * unless the song is purchased or free, the localized artist and song names, and a difficulty
 * label with a matching star rating.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dorranix.R;
import com.dorranix.activity.RegionSongsActivity;

import java.util.List;

public class RegionSongsAdapter extends ArrayAdapter<RegionSong> {
	final RegionSongsActivity activity;

	public RegionSongsAdapter(RegionSongsActivity activity, Context context,
			List<RegionSong> regions) {
		super(context, R.layout.row_region_song, regions);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The passed-in row is never reused; every call inflates a new one and discards any
		// recycled view.
		rowView = inflater.inflate(R.layout.row_region_song, parent, false);

		RegionSong currentSong = getItem(position);

		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.region_song_image_view);
		// The locked image is chosen only when the song is neither purchased nor free: purchased
		// false and free true gives the plain pick.
		Drawable drawable = AppUtils.createLayerDrawable(activity.getResources(), position, getCount(), 
				!currentSong.isPurchased() && !currentSong.isFree() ? 
						R.drawable.ic_locked_pick : R.drawable.ic_pick);
		imageView.setImageDrawable(drawable);

		TextView artistTextView = (TextView) rowView
				.findViewById(R.id.region_song_artist_name_text_view);
		artistTextView.setText(currentSong.getLocalizedArtistName());

		TextView nameTextView = (TextView) rowView
				.findViewById(R.id.region_song_name_text_view);
		nameTextView.setText(currentSong.getLocalizedName());

		// The label stays empty for any difficulty outside the three cases below.
		String rate = "";

		// Every difficulty id must be present in idMap, because a null lookup makes the switch
		// throw a NullPointerException.
		Difficulty difficulty = Difficulty.idMap.get(currentSong.getDifficulty().getId());
		switch (difficulty) {
		case EASY:
			rate = Difficulty.EASY.getLabel();
			break;
		case MEDUIM:
			rate = Difficulty.MEDUIM.getLabel();
			break;
		case HARD:
			rate = Difficulty.HARD.getLabel();
			break;
		}
		TextView difficultyTextView = (TextView) rowView
				.findViewById(R.id.region_song_rate_text_view);
		difficultyTextView.setText(rate);

		RatingBar difficultyRatingBar = (RatingBar) rowView
				.findViewById(R.id.region_song_rating_bar);
		// The rating is the difficulty's numeric id, so an id of 2 shows two stars.
		difficultyRatingBar.setRating(difficulty.getId());

		return rowView;
	}

}
