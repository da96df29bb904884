/*
 * Reads the whole catalogue from the JSON asset into memory with Gson, once, in the constructor,
 * and answers every query with a linear scan of that data. Title entries can be filtered by a
 * substring of the title or by exact kind. Essays can be found by one id string, by a list of id
 * strings, or by a title substring split into fixed-size pages. Results keep the order of the JSON
 * arrays, and a missing or malformed asset makes the constructor throw.
 */
package com.normerix.composition.greendao.daoUtils;

import android.content.Context;

import com.google.gson.Gson;
import com.normerix.composition.entitys.DBKnowledgeEntity;
import com.normerix.composition.entitys.DBTitlteEntity;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

// Essays come from assets/composition.json, not SQLite: Robolectric's SQLite native library is missing on Linux Arm.
public class DBKnowledgeDaoUtil {
    /**
     * Page length for getDBKnowledgeOnLike: page n covers the matches at indices n*20 up to, but
     * not including, n*20+20.
     */
    public static final int PAGE_SIZE = 20;
    private Data data;

    /**
     * Mirrors the top-level JSON object, so the keys "titles" and "essays" must match these field
     * names.
     */
    private static class Data {
        List<DBTitlteEntity> titles;
        List<DBKnowledgeEntity> essays;
    }

    public DBKnowledgeDaoUtil(Context context) {
        // The reader is decoded as UTF-8 and closed by try-with-resources even when parsing fails.
        try (InputStreamReader reader = new InputStreamReader(context.getAssets().open("composition.json"), "UTF-8")) {
            data = new Gson().fromJson(reader, Data.class);
        } catch (Exception e) {
            // Wraps any failure, so an unreadable asset stops construction instead of leaving data
            // null.
            throw new RuntimeException(e);
        }
    }

    public List<DBTitlteEntity> getDBTitlteOnTitle(String key) {
        List<DBTitlteEntity> list = new ArrayList<>();
        for (DBTitlteEntity en : data.titles) {
            // Substring match; a null key or a null title throws NullPointerException.
            if (en.getTitle().contains(key)) list.add(en);
        }
        return list;
    }

    public List<DBTitlteEntity> getDBTitlteOnThd(String kind) {
        List<DBTitlteEntity> list = new ArrayList<>();
        for (DBTitlteEntity en : data.titles) {
            // Exact match on kind, not a substring match; an entry with a null kind throws here.
            if (en.getThd_kind().equals(kind)) list.add(en);
        }
        return list;
    }

    public DBKnowledgeEntity getDBKnowledge(String id) {
        for (DBKnowledgeEntity en : data.essays) {
            // Compares the ids as strings, so "7" finds id 7 but "07" does not. The first match
            // wins, and null is returned when nothing matches.
            if (String.valueOf(en.getId()).equals(id)) return en;
        }
        return null;
    }

    public List<DBKnowledgeEntity> getDBKnowledgeOnLong(List<String> ids) {
        List<DBKnowledgeEntity> list = new ArrayList<>();
        for (DBKnowledgeEntity en : data.essays) {
            // The result follows the essays' JSON order, not the order of ids. For example, ids
            // [12, 3, 99] give essays 3 and 12, and the unknown 99 is skipped.
            if (ids.contains(String.valueOf(en.getId()))) list.add(en);
        }
        return list;
    }

    public List<DBKnowledgeEntity> getDBKnowledgeOnLike(String word, int page) {
        List<DBKnowledgeEntity> list = new ArrayList<>();
        for (DBKnowledgeEntity en : data.essays) {
            if (en.getTitle().contains(word)) list.add(en);
        }
        // Clamping keeps subList in range. With 22 matches, page 1 gives from=20 and to=22, so two
        // essays. Page 2 gives from=22 and to=22, an empty list, not an exception.
        int from = Math.min(page * PAGE_SIZE, list.size());
        // Copies the slice, so the returned list does not depend on the temporary filtered list.
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }
}
