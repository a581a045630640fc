/*
 * Declares the inbox operations: creating, deleting and listing messages, each taking and giving
 * request or response document wrappers. Also defines ready-made sort strings.
 */
package com.galvofen.wsf.inbox.service;

import com.galvofen.wsf.inbox.service.messages.CreateMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.DeleteMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.GetMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.InboxMessageListDocument;

public interface InboxService {

    /**
     * Each constant is comma-separated "field order" pairs in the form the DAO's parseSort reads.
     * Most add date descending as the tiebreak after the primary field.
     */
    public static final String ORDER_BY_DATE_DESC = "date DESC";
    public static final String ORDER_BY_DATE_ASC = "date ASC";
    public static final String ORDER_BY_FROM_ASC = "from ASC, date DESC";
    public static final String ORDER_BY_FROM_DESC = "from DESC, date DESC";
    public static final String ORDER_BY_MSG_DESC = "message DESC, date DESC";
    public static final String ORDER_BY_MSG_ASC = "message ASC, date DESC";

	public void createMessages(CreateMessagesDocument document);

	public void deleteMessages(DeleteMessagesDocument document);

	public InboxMessageListDocument getMessages(GetMessagesDocument document);
}
