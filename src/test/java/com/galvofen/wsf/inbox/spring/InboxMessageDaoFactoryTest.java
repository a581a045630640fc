/*
 * Tests the DAO that InboxMessageDaoFactory builds over the emptied test database. It checks that
 * saving gives each message its own id and keeps dates to the millisecond. It also checks ordering
 * and paging through getMessages(owner, order, begin, max), where a max of 0 returns everything,
 * and counting by owner name or by a GetMessages request. Loading by id, deletion, and how owner
 * URIs given in different forms match one user are checked too.
 */
package com.galvofen.wsf.inbox.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvofen.wsf.inbox.InboxTestDatabase;
import com.galvofen.wsf.inbox.orm.InboxMessageDAO;
import com.galvofen.wsf.inbox.orm.beans.InboxMessage;
import com.galvofen.wsf.inbox.service.messages.parts.GetMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.orm.ObjectRetrievalFailureException;

public class InboxMessageDaoFactoryTest {

    /**
     * One owner form: a user name is appended to this prefix.
     */
    private static final String INTERNAL = "http://www.webifysolutions.com/2005/10/catalog/subscriber-inst#";
    /**
     * A second owner form. The tests replace "$$" with the user name.
     */
    private static final String EXTERNAL = "fd://fabric/ldap-bootstrap/subscriber%23User#uid%3D$$%2Co%3DdefaultWIMFileBasedRealm";

    private InboxMessageDAO _dao;

    @Before
    public void buildStore() throws Exception {
        InboxMessageDaoFactory factory = new InboxMessageDaoFactory();
        // The data source is set on the factory before getSubsystem builds the DAO.
        factory.setDataSource(InboxTestDatabase.emptyDatabase());
        _dao = factory.getSubsystem();
    }

    /**
     * Every message saved here is from "system" and dated at the given epoch milliseconds. save
     * gives the returned object its id.
     */
    private InboxMessage save(String owner, String text, long time) {
        InboxMessage msg = _dao.newInboxMessage();
        msg.setOwner(owner);
        msg.setFrom("system");
        msg.setMessage(text);
        msg.setDate(new Date(time));
        _dao.save(msg);
        return msg;
    }

    private static List texts(Collection messages) {
        List texts = new ArrayList();
        for (Iterator it = messages.iterator(); it.hasNext();) {
            texts.add(((InboxMessage) it.next()).getMessage());
        }
        return texts;
    }

    @Test
    public void savesReadsAndDeletesMessages() {
        // "later" is saved first, so the ascending date order below shows sorting by date, not by
        // insertion.
        InboxMessage later = save("ann", "later", 1700000050123L);
        InboxMessage earlier = save("ann", "earlier", 1700000000456L);
        // Bob's message must not show up in ann's list or count.
        save("bob", "other", 1700000000000L);
        assertTrue(later.getId() != 0 && earlier.getId() != later.getId());

        List found = new ArrayList(_dao.getMessages("ann", "date ASC", 0, 0));
        assertEquals(2, found.size());
        InboxMessage first = (InboxMessage) found.get(0);
        assertEquals(earlier.getId(), first.getId());
        // The millisecond part 456 must survive the round trip through the database.
        assertEquals(new Date(1700000000456L), first.getDate());
        assertEquals(later.getId(), ((InboxMessage) found.get(1)).getId());
        assertEquals(2, _dao.getTotalMessages("ann"));

        InboxMessage loaded = _dao.loadInboxMessageByID(later.getId());
        assertEquals("later", loaded.getMessage());
        assertEquals(new Date(1700000050123L), loaded.getDate());

        _dao.delete(loaded);
        // A GetMessages request that names only the user is an alternative way to ask for the
        // count and the list.
        GetMessages get = new GetMessages();
        get.setUserId("ann");
        assertEquals(1, _dao.getTotalMessages(get));
        assertEquals(1, _dao.getMessages(get).size());
        // Loading the deleted id must fail with ObjectRetrievalFailureException.
        try {
            _dao.loadInboxMessageByID(later.getId());
            fail("a deleted message was loaded");
        } catch (ObjectRetrievalFailureException e) {
            // deleted
        }
    }

    @Test
    public void pagesThroughMessages() {
        for (int i = 0; i < 5; i++) {
            // m0 to m4 are dated one second apart, in ascending order.
            save("ann", "m" + i, 1700000000000L + i * 1000);
        }
        // Begin 0, at most 2, ascending: m0, m1.
        assertEquals(List.of("m0", "m1"), texts(_dao.getMessages("ann", "date ASC", 0, 2)));
        // Descending is m4, m3, m2, m1, m0. Skipping 1 and taking 2 gives m3, m2.
        assertEquals(List.of("m3", "m2"), texts(_dao.getMessages("ann", "date DESC", 1, 2)));
        // Max 0 sets no limit, so from index 1 all of m1 to m4 come back.
        assertEquals(List.of("m1", "m2", "m3", "m4"), texts(_dao.getMessages("ann", "date ASC", 1, 0)));
    }

    @Test
    public void anAbsoluteUserUriFindsTheOtherFormsOfThatUser() {
        // Bob is stored under three owner forms, and alice under the first form only.
        save(INTERNAL + "bob", "internal", 1700000000000L);
        save(EXTERNAL.replace("$$", "bob"), "external", 1700000001000L);
        save("http://host/users#bob", "as given", 1700000002000L);
        save(INTERNAL + "alice", "alice's", 1700000003000L);

        // The absolute URI ending in #bob finds all three of bob's forms, in date order, and not
        // alice's.
        assertEquals(List.of("internal", "external", "as given"),
            texts(_dao.getMessages("http://host/users#bob", "date ASC", 0, 0)));
        assertEquals(3, _dao.getTotalMessages("http://host/users#bob"));
        // Asked with the second form, only the first two forms are found, not the URI as given
        // above.
        assertEquals(List.of("internal", "external"),
            texts(_dao.getMessages(EXTERNAL.replace("$$", "bob"), "date ASC", 0, 0)));

        // A URI with no fragment matches only messages stored under exactly that URI.
        save("http://host/users/bob", "no fragment", 1700000004000L);
        assertEquals(List.of("no fragment"), texts(_dao.getMessages("http://host/users/bob", "date ASC", 0, 0)));
        assertEquals(1, _dao.getTotalMessages("http://host/users/bob"));
    }
}
