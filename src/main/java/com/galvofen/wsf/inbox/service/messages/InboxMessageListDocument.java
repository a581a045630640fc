package com.galvofen.wsf.inbox.service.messages;

import com.galvofen.wsf.inbox.service.messages.parts.InboxMessageList;

/**
 * Response wrapper holding a single InboxMessageList, the type getMessages returns.
 * addNewInboxMessageList replaces any existing list with a fresh one and returns it so the caller
 * can fill it directly.
 */
public class InboxMessageListDocument {
    
    private InboxMessageList inboxMessageList;
    
    public InboxMessageList getInboxMessageList() {
        return inboxMessageList;
    }
    
    public void setInboxMessageList(InboxMessageList inboxMessageList) {
        this.inboxMessageList = inboxMessageList;
    }
    
    public InboxMessageList addNewInboxMessageList() {
        this.inboxMessageList = new InboxMessageList();
        return this.inboxMessageList;
    }
}
