/*
 * Base class that holds an integer id for its subclasses; the id is zero until setId is called.
 */
package com.galvofen.wsf.inbox.orm.beans;

public abstract class AbstractDataObject {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
