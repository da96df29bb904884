/*
 * Robolectric tests that build MainActivity and check its three pages: the bottom radio buttons
 * and the ViewPager2 stay in step, the home list shows essays with pictures, the category page
 * filters by school level, and the mine page opens its screens. Each test finds a page's view with
 * page(), clicks views or rows through TestUtils, and checks the activity it expects to have been
 * started with nextStarted(). Each nextStarted() call takes one recorded start, so checks must
 * follow the order of the clicks.
 */
package com.normerix.composition.ui.mime.main;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.normerix.composition.R;
import com.normerix.composition.TestUtils;
import com.normerix.composition.entitys.DBContentEntity;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.entitys.DBTitlteEntity;
import com.normerix.composition.ui.adapter.KnowledgeAdapter;
import com.normerix.composition.ui.mime.classification.ClassificationActivity;
import com.normerix.composition.ui.mime.details.KnowledgeDetailsActivity;
import com.normerix.composition.ui.mime.main.fra.MyMainFragment;
import com.normerix.composition.ui.mime.main.fra.OneMainFragment;
import com.normerix.composition.ui.mime.main.fra.TwoMainFragment;
import com.normerix.composition.ui.mime.search.SearchActivity;
import com.normerix.composition.widget.view.CicleView;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // runIoInPlace comes before buildActivity so that it is already in effect for anything the
        // activity starts during setup(); the idle afterwards lets queued work finish before a
        // test reads any view.
        TestUtils.runIoInPlace();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtils.idle();
    }

    /**
     * Returns the view of the first attached fragment of the given type. If no such fragment is
     * attached it throws AssertionError naming the type, so a missing page fails the test instead
     * of giving null.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two calls check two successive
     * starts. If nothing was started it returns null and getComponent throws, which also fails the
     * test.
     */
    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void radioButtonsAndPagesFollowEachOther() {
        ViewPager2 pager = activity.findViewById(R.id.main_page);
        ((RadioButton) activity.findViewById(R.id.rb_two)).setChecked(true);
        // Checking rb_two must move the pager to index 1. The reverse direction is checked next:
        // setting item 2 must check rb_my and uncheck rb_two.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_my)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_two)).isChecked());
    }

    @Test
    public void homeListsEssaysWithPictures() {
        RecyclerView recycler = page(OneMainFragment.class).findViewById(R.id.recycler);
        KnowledgeAdapter adapter = (KnowledgeAdapter) recycler.getAdapter();
        assertTrue(adapter.getItemCount() > 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A row passes once any of its content blocks has type "1" and a ct starting with
            // "http"; the |= keeps the flag true after the first such block. For example, blocks
            // of types "0" then "1" with an http address give true, while a row with only "0"
            // blocks fails.
            boolean picture = false;
            for (DBContentEntity block : ((DBKnowledgeEntity) TestUtils.row(adapter, i)).getContent()) {
                picture |= "1".equals(block.getType()) && block.getCt().startsWith("http");
            }
            assertTrue(picture);
        }
        // Clicking the first row must start the details screen with a serializable "knowledge"
        // extra carrying the same id as that row.
        TestUtils.clickRow(recycler, 0);
        Intent details = nextStarted(KnowledgeDetailsActivity.class);
        assertEquals(((DBKnowledgeEntity) TestUtils.row(adapter, 0)).getId(), ((DBKnowledgeEntity) details.getSerializableExtra("knowledge")).getId());
        page(OneMainFragment.class).findViewById(R.id.con_title_search).performClick();
        nextStarted(SearchActivity.class);
    }

    @Test
    public void categoriesListKindsAndOpenClassification() {
        View page = page(TwoMainFragment.class);
        RecyclerView left = page.findViewById(R.id.recycler);
        RecyclerView right = page.findViewById(R.id.recycler_two);
        TestUtils.idle();
        String[] kinds = new String[left.getAdapter().getItemCount()];
        for (int i = 0; i < kinds.length; i++) {
            kinds[i] = ((DBTitlteEntity) TestUtils.row(left.getAdapter(), i)).getThd_kind();
        }
        // The left list must hold exactly these three kinds, in this order.
        assertEquals(Arrays.asList("小学", "初中", "高中"), Arrays.asList(kinds));
        // The first row starts out selected: its dot has the colorMaster colour and a radius of 4
        // dp in pixels, rounded. At density 1.5 that is Math.round(6.0) = 6; at 2.75 it is
        // Math.round(11.0) = 11.
        CicleView dot = left.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_dot);
        assertEquals((Object) activity.getColor(R.color.colorMaster), TestUtils.field(dot, CicleView.class, "mColor"));
        assertEquals((Object) Math.round(4 * activity.getResources().getDisplayMetrics().density), TestUtils.field(dot, CicleView.class, "radius"));

        // Clicking the second kind moves the selection: row 1's dot becomes VISIBLE and row 0's
        // becomes INVISIBLE, not GONE.
        TestUtils.clickRow(left, 1);
        assertEquals(View.VISIBLE, left.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_dot).getVisibility());
        assertEquals(View.INVISIBLE, left.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_dot).getVisibility());
        // The right list must then hold exactly the two entries whose thd_kind matches the chosen
        // left kind, "初中".
        assertEquals(2, right.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals("初中", ((DBTitlteEntity) TestUtils.row(right.getAdapter(), i)).getThd_kind());
        }
        TestUtils.clickRow(right, 1);
        // The "DBTitlte" extra must carry the title of the clicked right-hand row.
        DBTitlteEntity opened = (DBTitlteEntity) nextStarted(ClassificationActivity.class).getSerializableExtra("DBTitlte");
        assertEquals(((DBTitlteEntity) TestUtils.row(right.getAdapter(), 1)).getTitle(), opened.getTitle());
    }

    @Test
    public void mineRowsOpenTheirScreens() {
        View page = page(MyMainFragment.class);
        page.findViewById(R.id.ll_mine_message).performClick();
        nextStarted(FeedbackActivity.class);
        page.findViewById(R.id.ll_mine_about_us).performClick();
        nextStarted(AboutActivity.class);
        page.findViewById(R.id.ll_mine_yinsi).performClick();
        // Privacy and agreement open the same activity and differ only in the "type" extra,
        // "privacy" or "agreement".
        assertEquals("privacy", nextStarted(UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
        page.findViewById(R.id.ll_mine_tiaokuan).performClick();
        assertEquals("agreement", nextStarted(UserPrivacyOrAgreementActivity.class).getStringExtra("type"));
    }
}
