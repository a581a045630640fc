/*
 * Tests InboxAdminWrapper as the example wiring builds it. Before each test, the INBOX_MESSAGE
 * table is emptied and a new bean factory is read. The helper message() builds a message dated
 * some whole days back. The helper texts() reads one user's inbox in a given ordering and keeps
 * only the texts, so an assertion can compare contents and order as one list. The tests cover:
 * stamping a missing created date, a copy of one message for each user, batches, naming the index
 * of a null entry, orderings with a maximum, and purging by age.
 */
package com.galvofen.wsf.inbox.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvofen.wsf.inbox.InboxTestDatabase;
import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class InboxAdminWrapperTest {

    private InboxAdminWrapper _admin;

    @Before
    public void wireTheExample() throws Exception {
        // Each call to exampleBeans empties the table and reads a new factory, so no messages are
        // left over from an earlier test.
        _admin = (InboxAdminWrapper) InboxTestDatabase.exampleBeans().getBean("inboxAdmin");
    }

    private static InboxMessage message(String userId, String from, String text, int daysAgo) {
        InboxMessage msg = new InboxMessage();
        msg.setUserId(userId);
        msg.setFrom(from);
        msg.setMessage(text);
        // The created date keeps the current time of day and moves back whole days. With daysAgo
        // 40 it is 40 days before now.
        Calendar created = Calendar.getInstance();
        // The day is moved back by daysAgo.
        created.add(Calendar.DAY_OF_MONTH, -daysAgo);
        msg.setCreated(created);
        return msg;
    }

    private List texts(String userId, MessageOrdering ordering) {
        // The texts come back in the order the wrapper returns the messages, so list equality also
        // checks the ordering.
        InboxMessage[] messages = _admin.getInboxContents(userId, ordering);
        List texts = new ArrayList();
        for (int i = 0; i < messages.length; i++) {
            texts.add(messages[i].getMessage());
        }
        return texts;
    }

    @Test
    public void saveMessageStampsAMissingCreatedDate() {
        // The time is taken before saving, so the stamped date must fall between this moment and
        // the check below.
        long before = System.currentTimeMillis();
        // No created date is set on this message, so any date found later was put there by
        // saveMessage.
        InboxMessage msg = _admin.newMessage();
        msg.setUserId("ann");
        msg.setMessage("hello");
        _admin.saveMessage(msg);

        InboxMessage[] inbox = _admin.getInboxContents("ann", MessageOrdering.ORDER_BY_DATE_DESC);
        assertEquals(1, inbox.length);
        assertEquals("hello", inbox[0].getMessage());
        long created = inbox[0].getCreated().getTimeInMillis();
        assertTrue(created >= before && created <= System.currentTimeMillis());
    }

    @Test
    public void saveMessagesGivesEachUserACopy() {
        // The template has a null user id. Each listed user must still receive the text.
        _admin.saveMessages(new String[] {"ann", "bob"}, message(null, "admin", "welcome", 0));
        assertEquals(List.of("welcome"), texts("ann", MessageOrdering.ORDER_BY_DATE_ASC));
        assertEquals(List.of("welcome"), texts("bob", MessageOrdering.ORDER_BY_DATE_ASC));
    }

    @Test
    public void saveMessagesStoresABatch() {
        // "one" is dated a day earlier than "two", so the ascending date order gives one, then
        // two.
        _admin.saveMessages(new InboxMessage[] {message("ann", "a", "one", 1), message("ann", "b", "two", 0)});
        assertEquals(List.of("one", "two"), texts("ann", MessageOrdering.ORDER_BY_DATE_ASC));
    }

    @Test
    public void saveMessagesRefusesANullUserIdByIndex() {
        try {
            // The null is at index 1, and the message must name that index.
            _admin.saveMessages(new String[] {"ann", null}, new InboxMessage());
            fail("a null user id was taken");
        } catch (IllegalArgumentException e) {
            assertEquals("The user id at index 1 is null.", e.getMessage());
        }
    }

    @Test
    public void saveMessagesRefusesANullMessageByIndex() {
        try {
            // The first two messages are empty but not null, so only index 2 is reported.
            _admin.saveMessages(new InboxMessage[] {new InboxMessage(), new InboxMessage(), null});
            fail("a null message was taken");
        } catch (IllegalArgumentException e) {
            assertEquals("The message at index 2 is null.", e.getMessage());
        }
    }

    @Test
    public void getInboxContentsFollowsTheOrderingUpToTheMaximum() {
        // From names and dates are chosen so the two orders differ. By date the order is oldest,
        // middle, newest. By sender it is adam, bert, carl, which gives middle, newest, oldest.
        _admin.saveMessages(new InboxMessage[] {message("ann", "carl", "oldest", 3),
            message("ann", "adam", "middle", 2), message("ann", "bert", "newest", 1)});
        assertEquals(List.of("oldest", "middle", "newest"), texts("ann", MessageOrdering.ORDER_BY_DATE_ASC));
        assertEquals(List.of("newest", "middle", "oldest"), texts("ann", MessageOrdering.ORDER_BY_DATE_DESC));
        assertEquals(List.of("middle", "newest", "oldest"), texts("ann", MessageOrdering.ORDER_BY_FROM_ASC));

        // With a maximum of 2, the date-descending list keeps only the first two entries.
        _admin.setMaximumMessages(2);
        assertEquals(List.of("newest", "middle"), texts("ann", MessageOrdering.ORDER_BY_DATE_DESC));
    }

    @Test
    public void deleteInboxContentsDeletesOnlyThatUsersOlderMessages() {
        // Two of ann's messages are on either side of the 30-day limit. Bob has one 40-day-old
        // message, which shows the purge is limited to the named user.
        _admin.saveMessages(new InboxMessage[] {message("ann", "x", "old", 40),
            message("ann", "x", "recent", 5), message("bob", "x", "bob's old", 40)});
        // fewer than ann has: the purge still reaches her oldest
        _admin.setMaximumMessages(1);
        _admin.deleteInboxContents("ann", 30);
        assertEquals(List.of("recent"), texts("ann", MessageOrdering.ORDER_BY_DATE_ASC));
        // Bob's 40-day-old message is still there after ann's purge.
        assertEquals(List.of("bob's old"), texts("bob", MessageOrdering.ORDER_BY_DATE_ASC));
    }
}
