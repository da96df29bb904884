/*
 * Robolectric tests of ClassificationActivity opened with a category entry from the real asset
 * data. Each test moves RxJava io work onto the calling thread, builds the activity with the entry
 * as the "DBTitlte" extra, and then idles the main looper so the loaded lists are bound before any
 * assertion. The tests check the tab labels, the rows of the first page, the details Intent a row
 * click sends, that the first page keeps its rows after recreation, and that an entry with an
 * empty hot list shows only one tab.
 */
package com.normerix.composition.ui.mime.classification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.normerix.composition.R;
import com.normerix.composition.TestUtils;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.entitys.DBTitlteEntity;
import com.normerix.composition.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.normerix.composition.ui.mime.details.KnowledgeDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClassificationActivityTest {
    @Before
    public void setUp() {
        // Must run before the activity is built, so its io subscriptions already use the
        // trampoline scheduler.
        TestUtils.runIoInPlace();
    }

    private ActivityController<ClassificationActivity> build(String title) {
        // Takes the first entry whose title contains the given text, so the text must match at
        // least one entry or get(0) throws.
        DBTitlteEntity entry = new DBKnowledgeDaoUtil(RuntimeEnvironment.getApplication()).getDBTitlteOnTitle(title).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassificationActivity.class).putExtra("DBTitlte", entry);
        // setup() drives the activity through create, start and resume before the test inspects
        // it.
        return Robolectric.buildActivity(ClassificationActivity.class, intent).setup();
    }

    private ClassificationActivity open(String title) {
        ClassificationActivity activity = build(title).get();
        TestUtils.idle();
        return activity;
    }

    private static String tab(ClassificationActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tabs carry custom TextViews, so the label is read from the custom view.
        return ((TextView) tabs.getTabAt(position).getCustomView()).getText().toString();
    }

    @Test
    public void hotAndNewTabsListTheirEssays() {
        ClassificationActivity activity = open("写人作文");
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals("热点", tab(activity, 0));
        assertEquals("最新", tab(activity, 1));
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, and by default the
        // item id is the position, so "f0" is the first page.
        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
        RecyclerView recycler = page.findViewById(R.id.recycler);
        assertEquals(3, recycler.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // The hot page lists essays 1, 2 and 3, in that order.
            assertEquals(Long.valueOf(i + 1), ((DBKnowledgeEntity) TestUtils.row(recycler.getAdapter(), i)).getId());
        }
        // With rows present, the warning text stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_warn).getVisibility());

        // Clicking the third row must send KnowledgeDetailsActivity the essay with id 3 under the
        // "knowledge" extra.
        TestUtils.clickRow(recycler, 2);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(Long.valueOf(3), ((DBKnowledgeEntity) details.getSerializableExtra("knowledge")).getId());
    }

    @Test
    public void hotPageKeepsItsEssaysWhenRecreated() {
        // recreate() destroys the activity and rebuilds it with its saved state, so the first page
        // must show its three rows again afterwards.
        ActivityController<ClassificationActivity> controller = build("写人作文").recreate();
        TestUtils.idle();
        View page = controller.get().getSupportFragmentManager().findFragmentByTag("f0").getView();
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void emptyHotListLeavesOnlyNewTab() {
        ClassificationActivity activity = open("游记作文");
        // Only one tab is left, and it carries the second label.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals("最新", tab(activity, 0));
    }
}
