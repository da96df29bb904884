/*
 * One essay filled in by Gson from the assets JSON: id, title, publish time and its ordered
 * content blocks. Because it is Serializable, a whole essay, blocks included, can travel as an
 * Intent extra.
 */
package com.normerix.composition.entitys;

import java.io.Serializable;
import java.util.List;

public class DBKnowledgeEntity implements Serializable {
    private Long id;
    private String title;
    private String publish_time;
    private List<DBContentEntity> content;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public List<DBContentEntity> getContent() {
        return content;
    }
}
