/*
 * Robolectric tests of SearchActivity: a term entered in et_search and sent by the search icon or
 * by the keyboard's search action fills the recycler one page at a time. The tests step through
 * the pages and check the first row's id. They also check the toasts for empty input and for
 * asking for the page before the first one, and the warning shown when nothing matches. click()
 * idles after each click so that the results are in place before the asserts run.
 */
package com.normerix.composition.ui.mime.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.normerix.composition.R;
import com.normerix.composition.TestUtils;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.ui.mime.details.KnowledgeDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity activity;
    private RecyclerView recycler;

    @Before
    public void setUp() {
        TestUtils.runIoInPlace();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        recycler = activity.findViewById(R.id.recycler);
    }

    /**
     * Idling after the click lets work posted by the click finish before the caller reads the list
     * or a toast.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        TestUtils.idle();
    }

    /**
     * Returns the id of the first row of the current page; the tests use it to tell which page is
     * shown.
     */
    private long firstId() {
        return ((DBKnowledgeEntity) TestUtils.row(recycler.getAdapter(), 0)).getId();
    }

    @Test
    public void pagesThroughResults() {
        ((EditText) activity.findViewById(R.id.et_search)).setText("我的");
        click(R.id.iv_search);
        // "我的" fills a first page of 20 rows, ids 1 to 20; the next page holds only 2 rows,
        // starting at id 21.
        assertEquals(20, recycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_offset).getVisibility());
        // Asking for the previous page while on the first page must only show this toast.
        click(R.id.tv_previous_page);
        assertEquals("没有上一页了", ShadowToast.getTextOfLatestToast());

        click(R.id.tv_next_page);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(21, firstId());
        click(R.id.tv_previous_page);
        assertEquals(20, recycler.getAdapter().getItemCount());
        assertEquals(1, firstId());
        click(R.id.tv_next_page);
        // From page two, the home-page button must go back to the first page, whose first id is 1.
        click(R.id.tv_home_page);
        assertEquals(1, firstId());

        TestUtils.clickRow(recycler, 0);
        assertEquals(KnowledgeDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyInputAndNoMatch() {
        // With the field still empty, searching must give this toast.
        click(R.id.iv_search);
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        EditText field = activity.findViewById(R.id.et_search);
        field.setText("不存在的词");
        // The keyboard's search action must run the same search as the icon.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestUtils.idle();
        // When nothing matches, the list is empty, tv_warn is shown and the paging bar is GONE.
        assertEquals(0, recycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_warn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_offset).getVisibility());
    }
}
