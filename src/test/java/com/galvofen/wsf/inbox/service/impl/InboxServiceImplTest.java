/*
 * Tests InboxService through its request documents on the example wiring, with the table emptied
 * before each test. The helper create() wraps an array in a create-messages document. The helper
 * get() asks for ann's messages with a sort key, a begin index and a maximum count. The tests pass
 * a maximum of 0 and get every message, so 0 means no limit. The tests check three things: a
 * create is refused as a whole when any message already has an id, a message inserted in the
 * middle of the array is stored, and a page of results can be deleted.
 */
package com.galvofen.wsf.inbox.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galvofen.wsf.inbox.InboxTestDatabase;
import com.galvofen.wsf.inbox.service.InboxService;
import com.galvofen.wsf.inbox.service.messages.CreateMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.DeleteMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.GetMessagesDocument;
import com.galvofen.wsf.inbox.service.messages.parts.CreateMessages;
import com.galvofen.wsf.inbox.service.messages.parts.GetMessages;
import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

import org.junit.Before;
import org.junit.Test;

public class InboxServiceImplTest {

    private InboxService _service;

    @Before
    public void wireTheExample() throws Exception {
        _service = (InboxService) InboxTestDatabase.exampleBeans().getBean("inboxService");
    }

    private void create(InboxMessage[] messages) {
        CreateMessagesDocument doc = new CreateMessagesDocument();
        doc.addNewCreateMessages().setInboxMessageArray(messages);
        _service.createMessages(doc);
    }

    private InboxMessage[] get(String sortBy, int beginIndex, int maxMessages) {
        GetMessagesDocument doc = new GetMessagesDocument();
        GetMessages get = doc.addNewGetMessages();
        get.setUserId("ann");
        get.setSortBy(sortBy);
        get.setBeginIndex(beginIndex);
        get.setMaxMessages(maxMessages);
        // The messages come from the message list inside the response document.
        return _service.getMessages(doc).getInboxMessageList().getInboxMessageArray();
    }

    @Test
    public void createMessagesRefusesAStoredMessage() {
        InboxMessage stored = new InboxMessage();
        stored.setUserId("ann");
        // A nonzero id marks this message as already stored.
        stored.setId(7);
        try {
            // The valid message comes first and the stored one second. The empty inbox checked
            // below shows that the valid one was not stored before the refusal either.
            create(new InboxMessage[] {new InboxMessage(), stored});
            fail("a message with an id was created");
        } catch (IllegalArgumentException e) {
            assertEquals("A message to create already has an id: it is stored already.", e.getMessage());
        }
        assertEquals(0, get(InboxService.ORDER_BY_DATE_ASC, 0, 0).length);
    }

    @Test
    public void createMessagesStoresAMessageInsertedInsideTheArray() {
        CreateMessagesDocument doc = new CreateMessagesDocument();
        CreateMessages creates = doc.addNewCreateMessages();
        creates.addNewInboxMessage().setMessage("a");
        creates.addNewInboxMessage().setMessage("c");
        // Inserting at index 1 puts "b" between "a" and "c", after both of those were added.
        creates.insertNewInboxMessage(1).setMessage("b");
        // The user id is set after the insert, so all three entries, including the inserted one,
        // belong to ann.
        for (int i = 0; i < creates.sizeOfInboxMessageArray(); i++) {
            creates.getInboxMessageArray(i).setUserId("ann");
        }
        _service.createMessages(doc);

        // Sorting by text gives a, b, c, so the inserted message must be at index 1.
        InboxMessage[] stored = get(InboxService.ORDER_BY_MSG_ASC, 0, 0);
        assertEquals(3, stored.length);
        assertEquals("b", stored[1].getMessage());
    }

    @Test
    public void getMessagesPagesAndDeleteMessagesDeletes() {
        InboxMessage[] messages = new InboxMessage[4];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = new InboxMessage();
            messages[i].setUserId("ann");
            // The senders run in reverse of the texts: m0 is from3 and m3 is from0.
            messages[i].setFrom("from" + (3 - i));
            messages[i].setMessage("m" + i);
        }
        create(messages);

        // By sender the order is m3, m2, m1, m0. Begin index 1 with at most 2 gives m2, then m1.
        InboxMessage[] page = get(InboxService.ORDER_BY_FROM_ASC, 1, 2);
        assertEquals(2, page.length);
        assertEquals("m2", page[0].getMessage());
        assertEquals("m1", page[1].getMessage());

        DeleteMessagesDocument delete = new DeleteMessagesDocument();
        // The messages returned by the page are sent back for deletion. That leaves 2 of the 4.
        delete.addNewDeleteMessages().setInboxMessageArray(page);
        _service.deleteMessages(delete);
        assertEquals(2, get(InboxService.ORDER_BY_DATE_ASC, 0, 0).length);
    }
}
