/*
 * Serves each inbox operation by passing the request document to a separate command object and
 * returning that command's result. The three commands are held in fields set only through the
 * setters. They must be set before the matching operation is called, because a missing command
 * fails with a NullPointerException. Each operation reads its command through the getter rather
 * than the field, so an overriding getter changes which command runs.
 */
package com.galvofen.wsf.inbox.service.impl;

import com.galvofen.wsf.inbox.command.CreateMessagesCommand;
import com.galvofen.wsf.inbox.command.DeleteMessagesCommand;
import com.galvofen.wsf.inbox.command.GetMessagesCommand;
import com.galvofen.wsf.inbox.service.InboxService;
import com.galvofen.wsf.inbox.service.messages.CreateMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.DeleteMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.GetMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.InboxMessageListDocument;

public class InboxServiceImpl implements InboxService {

	/**
	 * The 'Command' pattern, which allows business service methods to be
	 * implemented by discrete objects instead of in a single monolithic service
	 * class.
	 */
	private CreateMessagesCommand createMessagesCommand;
	/**
	 * Like the create command, these are set by their setters and are null until then.
	 */
	private DeleteMessagesCommand deleteMessagesCommand;
	private GetMessagesCommand getMessagesCommand;
	
	/**
	 * Builds an instance with no commands; the setters supply them afterwards.
	 */
	public InboxServiceImpl() {

	}

	/**
	 * The document goes to the command unchanged; no checks happen here.
	 */
	public void createMessages(CreateMessagesDocument document) {
		getCreateMessagesCommand().execute(document);
	}
	public void deleteMessages(DeleteMessagesDocument document) {
		getDeleteMessagesCommand().execute(document);
	}
	public InboxMessageListDocument getMessages(GetMessagesDocument document) {
		// The returned list document is whatever the get command builds.
		return getGetMessagesCommand().execute(document);
	}

	public void setCreateMessagesCommand(
			CreateMessagesCommand createMessagesCommand) {
		this.createMessagesCommand = createMessagesCommand;
	}

	public CreateMessagesCommand getCreateMessagesCommand() {
		return createMessagesCommand;
	}

	public void setDeleteMessagesCommand(
			DeleteMessagesCommand deleteMessagesCommand) {
		this.deleteMessagesCommand = deleteMessagesCommand;
	}

	public DeleteMessagesCommand getDeleteMessagesCommand() {
		return deleteMessagesCommand;
	}

	public void setGetMessagesCommand(GetMessagesCommand getMessagesCommand) {
		this.getMessagesCommand = getMessagesCommand;
	}

	public GetMessagesCommand getGetMessagesCommand() {
		return getMessagesCommand;
	}

}
