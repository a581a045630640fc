package com.galvofen.wsf.inbox.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

import org.junit.Test;

public class InboxAdminWrapperTest {

    private final InboxAdminWrapper _admin = new InboxAdminWrapper();

    @Test
    public void saveMessagesRefusesANullUserIdByIndex() {
        try {
            _admin.saveMessages(new String[] {"ann", null}, new InboxMessage());
            fail("a null user id was taken");
        } catch (IllegalArgumentException e) {
            assertEquals("The user id at index 1 is null.", e.getMessage());
        }
    }

    @Test
    public void saveMessagesRefusesANullMessageByIndex() {
        try {
            _admin.saveMessages(new InboxMessage[] {new InboxMessage(), new InboxMessage(), null});
            fail("a null message was taken");
        } catch (IllegalArgumentException e) {
            assertEquals("The message at index 2 is null.", e.getMessage());
        }
    }
}
