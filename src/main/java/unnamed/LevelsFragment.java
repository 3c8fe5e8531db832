/*
 * Fragment that shows the list of levels in a pull-to-refresh view. The items come first from the
 * hosting activity's intent, keyed by that activity's simple name. A pull refresh asks
 * MainActivity to reload the section with this fragment as the ListContainer, and setData routes
 * the new items through updateItems. BillingHelper ownership is refreshed whenever the items
 * change and on every resume. Tapping a level opens its lessons and exercises, or shows a toast
 * when it has neither.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorranix.R;
import com.dorranix.activity.BaseActivity;
import com.dorranix.activity.LessonsAndExercisesActivity;
import com.dorranix.activity.LevelsActivity;
import com.dorranix.activity.MainActivity;

import java.util.List;

public class LevelsFragment extends AdFragment implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener, ListContainer
{
    private LevelsAdapter adapter;
    private PullToRefreshListView listView;
    /**
     * Kept as a field so that updateItems and onResume recompute ownership on the list that is
     * currently shown.
     */
    private List items;
    
    @Override
    public PullToRefreshListView getListView() {
        return listView;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        AppUtils.trackEvent(LevelsActivity.class.getSimpleName(), this.getString(R.string
                .action_refresh));
        // The integer resource levels_position is mapped through BaseActivity.drawableIds to the
        // section position handed to launchSectionWithCallback.
        int position = BaseActivity.drawableIds.get(this.getResources()
                .getInteger(R.integer.levels_position));
        MainActivity.launchSectionWithCallback(this.getActivity(), position,
                LevelsActivity.class.getSimpleName(), this);
    }
    
    @Override
    public void setData(Object newItems) {
        updateItems((List) newItems);
    }
    
    public void updateItems(List newItems) {
        // Ownership is updated before the new adapter is built, so the adapter is created over
        // items whose ownership is already current.
        items = newItems;
        BillingHelper.updateOwnership(this.getActivity(), items);
        adapter.notifyDataSetChanged();
        adapter = new LevelsAdapter(this, this.getActivity(), items);
        listView.setAdapter(adapter);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_levels, container, false);
        items = (List) this.getActivity().getIntent().getSerializableExtra(
                this.getActivity().getClass().getSimpleName());
        
        adapter = new LevelsAdapter(this, this.getActivity(), items);
        listView = ((PullToRefreshListView) rootView.findViewById(R.id.levels_list_view));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        loadAd(rootView);
        return rootView;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The refresh header of the list takes position 0, so tapping the first level gives
        // position 1, which maps to item 0.
        Level level = (Level) adapter.getItem(position - 1);
        AppUtils.trackEvent(LevelsActivity.class.getSimpleName(), this.getString(R.string
                .action_click) + " " + level.getName());
        // A level counts as empty only when both its lessons and its exercises are null or empty.
        // A level with exercises but no lessons still opens.
        if ((level.getLessons() == null || level.getLessons().isEmpty()) && (level.getExercises() ==
                null || level.getExercises().isEmpty())) {
            Toast.makeText(this.getActivity(), this.getString(R.string
                    .no_lessons_or_exercies_in_level_message) + " " + level.getName(),
                    Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this.getActivity(), LessonsAndExercisesActivity.class);
            intent.putExtra(LessonsAndExercisesActivity.class.getSimpleName(), level);
            getActivity().startActivity(intent);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        BillingHelper.updateOwnership(getActivity(), items);
        adapter.notifyDataSetChanged();
    }
}
