/*
 * Request wrapper around one GetMessages part. addNewGetMessages swaps in a fresh part and returns
 * it so the caller can set the query fields.
 */
package com.galvofen.wsf.inbox.service.messages;

import com.galvofen.wsf.inbox.service.messages.parts.GetMessages;

public class GetMessagesDocument {

	private GetMessages getMessages;
	
	public GetMessages getGetMessages() {
		return getMessages;
	}
	
	public void setGetMessages(GetMessages getMessages) {
		this.getMessages = getMessages;
	}
	
	public GetMessages addNewGetMessages() {
		this.getMessages = new GetMessages();
		return this.getMessages;
	}
}
