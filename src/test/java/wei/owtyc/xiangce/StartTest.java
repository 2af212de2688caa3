/*
 * Robolectric test of the app's start. It checks MainActivity's five tabs, the start panel that
 * goes away after its button is tapped, and switching the pager to the last tab. Besides
 * asserting, it prints the tab titles and the visible texts of the 首页 fragment to standard output.
 */
package wei.owtyc.xiangce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import jianji.xiaoji.cheszi.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wei.owtyc.xiangce.fragment.HomeFrament;

/** The app's start; run alone (README), it also prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsFiveTabsSwitchesPagesAndSlidesTheStartPanelOut() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTab(i).getText().toString());
        assertEquals(List.of("首页", "美图分享", "图片美化", "壁纸分类", "我的"), titles);
        System.out.println("Tabs: " + titles);

        activity.findViewById(R.id.qib_start).performClick();
        // idleFor advances the looper clock by 2 s, so delayed work that hides the start panel has
        // run before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.findViewById(R.id.cl_start).getVisibility());
        System.out.println("首页 shows: " + texts(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFrament).findFirst().get().getView(), new ArrayList<>()));

        QMUIViewPager pager = activity.findViewById(R.id.pager);
        // Tab index 4 is 我的; the pager must follow it and show that page's feedback row.
        tabs.selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.feedback).getVisibility());
    }

    /**
     * Collects non-empty texts depth-first into out and returns it. A view that is not VISIBLE is
     * skipped together with all its children, so hidden panels add nothing.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
