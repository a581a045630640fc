/*
 * Request wrapper holding a single DeleteMessages part. addNewDeleteMessages discards any current
 * part and returns a new empty one for the caller to populate.
 */
package com.galvofen.wsf.inbox.service.messages;

import com.galvofen.wsf.inbox.service.messages.parts.DeleteMessages;

public class DeleteMessagesDocument {

	private DeleteMessages deleteMessages;
	
	public DeleteMessages getDeleteMessages() {
		return deleteMessages;
	}
	
	public void setDeleteMessages(DeleteMessages deleteMessages) {
		this.deleteMessages = deleteMessages;
	}
	
	public DeleteMessages addNewDeleteMessages() {
		this.deleteMessages = new DeleteMessages();
		return this.deleteMessages;
	}
}
