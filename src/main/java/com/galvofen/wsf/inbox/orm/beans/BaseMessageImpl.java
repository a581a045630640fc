/*
 * Holds the document URL, sender and message text shared by message beans, as plain mutable fields
 * without checks. The property name documentUrl differs from the field name docUrl.
 */
package com.galvofen.wsf.inbox.orm.beans;

public abstract class BaseMessageImpl extends AbstractDataObject {

    private String docUrl;
    private String from;
    private String message;

    
    public String getDocumentUrl() {
        return docUrl;
    }
    
    public void setDocumentUrl(String url) {
        this.docUrl = url;
    }
    
    public String getFrom() {
        return from;
    }
    
    public void setFrom(String from) {
        this.from = from;
    }
    
    public String getMessage() {
        return message;
    }
    
    public void setMessage(String msg) {
        this.message = msg;
    }
    
}
