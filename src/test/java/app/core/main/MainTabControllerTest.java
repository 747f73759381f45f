package app.core.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static yoga.face.fitness.activities.main.OnboardedMain.waitFor;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.premium.ProgramListItem;
import yoga.face.fitness.R;
import yoga.face.fitness.activities.blog.BlogActivity;
import yoga.face.fitness.activities.exercisesset.YogaExercisesSetActivity;
import yoga.face.fitness.activities.main.MainActivity;
import yoga.face.fitness.activities.main.OnboardedMain;
import yoga.face.fitness.activities.main.blog.Item;
import yoga.face.fitness.activities.main.exercises.YogaItem;
import yoga.face.fitness.activities.preloading.PreloadingActivity;

/** The bottom bar switches between the four tabs; each lists the seed's entries and a row tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTabControllerTest {

    @Test
    public void eachTabShowsItsListAndARowTapOpensItsScreen() throws Exception {
        MainActivity activity = OnboardedMain.open();
        assertOnlyShown(activity, MainTab.MAIN);

        // Premium: the header and the five programs other than the full one. The code has no lock:
        // an unpaid user's tap opens the program's next day, as on the programs tab.
        Intent premium = tapSecondRow(activity, MainTab.PREMIUM, R.id.navigation_premium, R.id.recyclerView, 6);
        assertEquals(PreloadingActivity.class.getName(), premium.getComponent().getClassName());
        ProgramListItem.ProgramItem program = (ProgramListItem.ProgramItem) items(activity, MainTab.PREMIUM, R.id.recyclerView).get(1);
        assertEquals(program.getYogaProgram().getProgram().getId(), premium.getLongExtra(":arg:program", -1));
        assertEquals(0, premium.getIntExtra(":arg:day", -1));

        // Exercises: the header and the ten exercises.
        Intent exercise = tapSecondRow(activity, MainTab.EXERCISES, R.id.navigation_exercises, R.id.recycler_view, 11);
        assertEquals(YogaExercisesSetActivity.class.getName(), exercise.getComponent().getClassName());
        YogaItem row = (YogaItem) items(activity, MainTab.EXERCISES, R.id.recycler_view).get(1);
        assertEquals(row.getItem().getYogaExerciseEntity().getId(), exercise.getLongExtra(":param:preposition:id", -1));

        // Blog: the header and the three posts.
        Intent post = tapSecondRow(activity, MainTab.RETARGET, R.id.navigation_blog, R.id.recyclerView, 4);
        assertEquals(BlogActivity.class.getName(), post.getComponent().getClassName());
        Item blog = (Item) items(activity, MainTab.RETARGET, R.id.recyclerView).get(1);
        assertEquals(blog.getBlogDto().getId(), post.getIntExtra(":param:blog:id", -1));

        activity.findViewById(R.id.navigation_main).performClick();
        waitFor(() -> !fragment(activity, MainTab.MAIN).isHidden());
        assertOnlyShown(activity, MainTab.MAIN);
    }

    private static Intent tapSecondRow(MainActivity activity, MainTab tab, int menuId, int listId, int count) throws Exception {
        activity.findViewById(menuId).performClick();
        waitFor(() -> !fragment(activity, tab).isHidden());
        assertOnlyShown(activity, tab);
        RecyclerView list = fragment(activity, tab).requireView().findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<?> items(MainActivity activity, MainTab tab, int listId) {
        RecyclerView list = fragment(activity, tab).requireView().findViewById(listId);
        return (List<?>) ((ListDelegationAdapter<?>) list.getAdapter()).getItems();
    }

    private static Fragment fragment(MainActivity activity, MainTab tab) {
        return activity.getSupportFragmentManager().findFragmentByTag(tab.getName());
    }

    private static void assertOnlyShown(MainActivity activity, MainTab shown) {
        for (MainTab tab : MainTab.values()) {
            assertEquals(tab.name(), tab != shown, fragment(activity, tab).isHidden());
        }
        assertTrue(shown.getFragmentClass().isInstance(fragment(activity, shown)));
    }
}
