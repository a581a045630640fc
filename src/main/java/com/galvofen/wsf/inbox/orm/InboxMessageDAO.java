/*
 * Defines the persistence operations for inbox messages: creating a bean, loading one by integer
 * id, listing or counting a user's messages with sort and paging, and saving or deleting one
 * message.
 */
package com.galvofen.wsf.inbox.orm;

import com.galvofen.wsf.inbox.orm.beans.InboxMessage;
import com.galvofen.wsf.inbox.service.messages.parts.GetMessages;

import java.util.Collection;

public interface InboxMessageDAO {

	public InboxMessage newInboxMessage();
	
	public InboxMessage loadInboxMessageByID(int objectID);
	
	public Collection getMessages(GetMessages get);
	
	public Collection getMessages(String ownerUri, String sortBy, int startIndex, int maxCount);
	
	public int getTotalMessages(GetMessages get);
	
	public int getTotalMessages(String ownerUri);
	
	public void save(InboxMessage msg);
	
	public void delete(InboxMessage msg);
}
