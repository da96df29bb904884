/*
 * One essay content block parsed from JSON. DBContentAdapter shows ct as a picture when type is
 * "1", and as text otherwise.
 */
package com.normerix.composition.entitys;

import java.io.Serializable;

public class DBContentEntity implements Serializable {
    private String type;
    private String ct;

    public String getType() {
        return type;
    }

    public String getCt() {
        return ct;
    }
}
