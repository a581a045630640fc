package com.galvofen.wsf.inbox.orm.beans;

import java.util.Date;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Persistent inbox entry that adds an owner URI, date, error flag and business service URI to the
 * base message fields. The DAO filters on the field name ownerUri, which is exposed as the owner
 * property. toString lists every field by reflection.
 */
public class InboxMessage extends BaseMessageImpl {
    
    private String ownerUri;
    private Date date;
    private boolean error;    
    private String bizSvcUri;    
    
    public String getOwner() {
        return ownerUri;
    }
    
    public void setOwner(String uri) {
        this.ownerUri = uri;
    }
    
    public Date getDate() {
        return date;
    }
    
    public void setDate(Date d) {
        this.date = d;
    }
    
    public boolean isError() {
        return error;
    }
    
    public void setError(boolean err) {
        this.error = err;
    }
    
    public String getBusinessService() {
        return bizSvcUri;
    }
    
    public void setBusinessService(String uri) {
        bizSvcUri = uri;
    }
    
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
