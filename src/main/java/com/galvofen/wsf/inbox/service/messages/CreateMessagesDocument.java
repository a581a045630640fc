/*
 * Request wrapper holding a single CreateMessages part. addNewCreateMessages replaces any existing
 * part with a fresh one and returns it so the caller can fill it in place.
 */
package com.galvofen.wsf.inbox.service.messages;

import com.galvofen.wsf.inbox.service.messages.parts.CreateMessages;

public class CreateMessagesDocument {

	private CreateMessages createMessages;
	
	public CreateMessages getCreateMessages() {
		return createMessages;
	}
	
	public void setCreateMessages(CreateMessages createMessages) {
		this.createMessages = createMessages;
	}
	
	public CreateMessages addNewCreateMessages() {
		this.createMessages = new CreateMessages();
		return this.createMessages;
	}
}
