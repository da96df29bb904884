/*
 * A category entry parsed from JSON: id, title, a kind string that groups entries, and two lists
 * of essay ids stored as strings. getDBKnowledgeOnLong turns such id lists into essays. The class
 * is Serializable, so it can be passed as an Intent extra.
 */
package com.normerix.composition.entitys;

import java.io.Serializable;
import java.util.List;

public class DBTitlteEntity implements Serializable {
    private Long id;
    private String title;
    private String thd_kind;
    private List<String> hot_bd_id;
    private List<String> hot_new_id;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThd_kind() {
        return thd_kind;
    }

    public List<String> getHot_bd_id() {
        return hot_bd_id;
    }

    public List<String> getHot_new_id() {
        return hot_new_id;
    }
}
