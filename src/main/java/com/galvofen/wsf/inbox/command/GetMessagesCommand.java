/*
 * Answers a get request by passing its user id, sort text, start index and maximum count straight
 * to the DAO and converting each returned bean into a service-layer message.
 */
package com.galvofen.wsf.inbox.command;

import com.galvofen.wsf.inbox.service.messages.GetMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.InboxMessageListDocument;
import com.galvofen.wsf.inbox.service.messages.parts.GetMessages;
import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetMessagesCommand extends AbstractInboxCommand {
    private static Log log = LogFactory.getLog(GetMessagesCommand.class.getName());

	public InboxMessageListDocument execute(GetMessagesDocument document) {
			GetMessages get = document.getGetMessages();
			Collection values = getInboxMessageDao().getMessages(get.getUserId(),
					get.getSortBy(), get.getBeginIndex(), get.getMaxMessages());
			// The array is sized to the DAO's result and filled in iteration order, so whatever
			// order the DAO applied carries into the returned list.
			InboxMessage messages[] = new InboxMessage[values.size()];
			int i = 0;
			for (Iterator it = values.iterator(); it.hasNext();) {
				com.galvofen.wsf.inbox.orm.beans.InboxMessage element = (com.galvofen.wsf.inbox.orm.beans.InboxMessage) it
						.next();
				messages[i] = convertFromOrmEntity(element);
                i++;
            }
        return asMessageListDocument(messages);

	}

	protected InboxMessageListDocument asMessageListDocument(InboxMessage[] messages)
	{
		// Wraps the array in a list document, the shape the admin wrapper unwraps with
		// getInboxMessageList.
		InboxMessageListDocument results = new InboxMessageListDocument();
		results.addNewInboxMessageList().setInboxMessageArray(messages);
		return results;
	}
}
