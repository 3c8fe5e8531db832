/*
 * Fragment that lists a level's lessons. It reads the level from its arguments, shows the lessons
 * through LessonsAndExercisesAdapter and loads an ad. On a tap it either starts a purchase for a
 * locked lesson or runs YoutubeMetadataTask on the lesson's video URL and name.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorranix.R;
import com.dorranix.activity.LessonsAndExercisesActivity;

public class LessonsAndExercisesFragment extends AdFragment implements AdapterView.OnItemClickListener
{
    /**
     * Package-visible so that the adapter can check whether the whole level is free when it picks
     * each row's icon.
     */
    Level level;
    private LessonsAndExercisesAdapter adapter;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The level must be stored in the arguments under this class's simple name. Otherwise
        // getSerializable returns null and building the adapter on the next line fails.
        level = (Level) this.getArguments().getSerializable(LessonsAndExercisesFragment.class.getSimpleName());
        
        adapter = new LessonsAndExercisesAdapter(this, this.getActivity(), level.getLessons());
        View rootView = inflater.inflate(R.layout.fragment_lessons_and_exercises, container,
                false);
        
        ListView listView = ((ListView) rootView.findViewById(R.id.lessons_and_exercises_list_view));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadAd(rootView);
        
        AppUtils.trackScreen(LessonsAndExercisesActivity.class.getSimpleName() + " - " + LessonsAndExercisesFragment.class.getSimpleName());
        return rootView;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Lesson lesson = adapter.getItem(position);
        // A lesson counts as locked only when neither it nor its level is free, which matches the
        // icon rule in the adapter. The purchase uses the lesson's own product identifier.
        if (!lesson.isFree() && !level.isFree()){
            BillingHelper.launchPurchase(this.getActivity(), lesson.getProductIdentifier(), BillingHelper.developerPayload);
        } else {
            AppUtils.trackEvent(LessonsAndExercisesActivity.class.getSimpleName() + " - " +
                    LessonsAndExercisesFragment.class.getSimpleName(),
                    this.getString(R.string.action_click) + " " + lesson.getName());
            new YoutubeMetadataTask(getActivity()).execute(lesson.getVideoUrl(), lesson.getName());
        }
    }
}
