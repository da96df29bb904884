/*
 * Robolectric test of KnowledgeDetailsActivity, fed essay 1 from the asset. It checks the title
 * and time text, one list row per content block, that clicking row 1 opens no dialog, and that
 * clicking the picture row shows an ImageExhibitionDialog whose builder holds that block's ct.
 */
package com.normerix.composition.ui.mime.details;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normerix.composition.R;
import com.normerix.composition.TestUtils;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.greendao.daoUtils.DBKnowledgeDaoUtil;
import com.viterbi.common.widget.dialog.ImageExhibitionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailsActivityTest {
    @Test
    public void showsBlocksAndPictureDialog() {
        // Set before the activity is built, so its io work finishes during idle().
        TestUtils.runIoInPlace();
        DBKnowledgeEntity essay = new DBKnowledgeDaoUtil(RuntimeEnvironment.getApplication()).getDBKnowledge("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeDetailsActivity.class).putExtra("knowledge", essay);
        KnowledgeDetailsActivity activity = Robolectric.buildActivity(KnowledgeDetailsActivity.class, intent).setup().get();
        TestUtils.idle();
        assertEquals(essay.getTitle(), ((TextView) activity.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(essay.getPublish_time(), ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(essay.getContent().size(), recycler.getAdapter().getItemCount());
        // Checks the test's premise: block 0 must be a picture, so row 0 is the row that opens the
        // dialog.
        assertEquals("1", essay.getContent().get(0).getType());

        // Counts the dialogs already shown, so the next check can prove that clicking row 1 added
        // none.
        int shown = ShadowDialog.getShownDialogs().size();
        TestUtils.clickRow(recycler, 1);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        TestUtils.clickRow(recycler, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ImageExhibitionDialog && dialog.isShowing());
        // Reads the builder, and then its url, through private fields by reflection.
        Object builder = TestUtils.field(dialog, ImageExhibitionDialog.class, "builder");
        assertEquals(essay.getContent().get(0).getCt(), TestUtils.field(builder, ImageExhibitionDialog.Builder.class, "url"));
    }
}
