package com.galvofen.wsf.inbox.orm.beans;

public abstract class AbstractDataObject {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int ident) {
        this.id = ident;
    }

}
