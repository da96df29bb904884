/*
 * Robolectric tests of DBKnowledgeDaoUtil against the bundled JSON asset, covering the title and
 * kind filters, the id lookups and the paged title search. The expected counts and ids depend on
 * that asset's contents, so editing the JSON means updating these numbers.
 */
package com.normerix.composition.greendao.daoUtils;

import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.entitys.DBTitlteEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBKnowledgeDaoUtilTest {
    /**
     * JUnit creates a new instance for each test, so every test reads the asset again through the
     * Robolectric application.
     */
    private final DBKnowledgeDaoUtil dao = new DBKnowledgeDaoUtil(RuntimeEnvironment.getApplication());

    private static List<Long> ids(List<DBKnowledgeEntity> essays) {
        List<Long> ids = new ArrayList<>();
        for (DBKnowledgeEntity essay : essays) {
            ids.add(essay.getId());
        }
        return ids;
    }

    @Test
    public void titleAndKindFilters() {
        List<DBTitlteEntity> titles = dao.getDBTitlteOnTitle("作文");
        // Seven entries have the text in their titles; the next checks show that the first match
        // and the kind filter keep JSON order.
        assertEquals(7, titles.size());
        assertEquals("写景作文", dao.getDBTitlteOnTitle("写景").get(0).getTitle());
        assertTrue(dao.getDBTitlteOnTitle("没有").isEmpty());
        List<DBTitlteEntity> kind = dao.getDBTitlteOnThd("初中");
        assertEquals(Arrays.asList("写景作文", "游记作文"), Arrays.asList(kind.get(0).getTitle(), kind.get(1).getTitle()));
    }

    @Test
    public void lookupById() {
        assertEquals(Long.valueOf(7), dao.getDBKnowledge("7").getId());
        assertNull(dao.getDBKnowledge("99"));
        // Ids given as 12, 3, 99 must yield [3, 12]: order comes from the JSON, and the unknown id
        // simply drops out.
        assertEquals(Arrays.asList(3L, 12L), ids(dao.getDBKnowledgeOnLong(Arrays.asList("12", "3", "99"))));
    }

    @Test
    public void titleSearchPages() {
        List<DBKnowledgeEntity> first = dao.getDBKnowledgeOnLike("我的", 0);
        // 22 essays match. Page 0 holds the first 20, starting with id 1, page 1 holds the last
        // two, and page 2 starts past the end and comes back empty.
        assertEquals(20, first.size());
        assertEquals(Long.valueOf(1), first.get(0).getId());
        assertEquals(Arrays.asList(21L, 22L), ids(dao.getDBKnowledgeOnLike("我的", 1)));
        assertTrue(dao.getDBKnowledgeOnLike("我的", 2).isEmpty());
        assertTrue(dao.getDBKnowledgeOnLike("不存在", 0).isEmpty());
    }
}
