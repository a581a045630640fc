/*
 * Wraps one service-message InboxMessage part, not the persistence bean of the same simple name.
 * addNewInboxMessage replaces the current part and returns the new one.
 */
package com.galvofen.wsf.inbox.service.messages;

import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

public class InboxMessageDocument {

	private InboxMessage inboxMessage;
	
	public InboxMessage getInboxMessage() {
		return inboxMessage;
	}
	
	public void setInboxMessage(InboxMessage inboxMessage) {
		this.inboxMessage = inboxMessage;
	}
	
	public InboxMessage addNewInboxMessage() {
		this.inboxMessage = new InboxMessage();
		return this.inboxMessage;
	}
}
