/*
 * Example program that uses the inbox from the caller's side. The same createTable also sets up
 * the tests' database. In main, createTable must run before any InboxAdmin call, because the table
 * must exist first. A welcome message with no user id is then sent to two users in one call. A
 * message for ann is backdated 40 days. Ann's and bob's inboxes are printed, ann's messages older
 * than 30 days are purged, and her inbox is printed again so the purge can be seen.
 */
package com.galvofen.wsf.inbox.example;

import com.galvofen.wsf.inbox.api.InboxAdmin;
import com.galvofen.wsf.inbox.api.MessageOrdering;
import com.galvofen.wsf.inbox.service.messages.parts.InboxMessage;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;

import javax.sql.DataSource;

import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.FileCopyUtils;

/**
 * The caller's part: wires the inbox from inbox-example.beans.xml, creates
 * its table, and sends, lists and purges messages through InboxAdmin.
 */
public class InboxExample {

    /**
     * Runs the shipped DDL of the inbox's table on a database.
     * @param dataSource The database.
     */
    public static void createTable(DataSource dataSource) throws IOException {
        // The whole shipped DDL resource is read as UTF-8 into a single string.
        String ddl = FileCopyUtils.copyToString(new InputStreamReader(
            new ClassPathResource("wsf-inbox-subsys.sql").getInputStream(), "UTF-8"));
        // The DDL string is passed to the database in a single execute call.
        new JdbcTemplate(dataSource).execute(ddl);
    }

    public static void main(String[] args) throws IOException {
        XmlBeanFactory beans = new XmlBeanFactory(new ClassPathResource("inbox-example.beans.xml"));
        // The data source bean from the wiring is used here, so the table is created in the same
        // database the admin uses.
        createTable((DataSource) beans.getBean("dataSource"));
        InboxAdmin admin = (InboxAdmin) beans.getBean("inboxAdmin");

        InboxMessage welcome = admin.newMessage();
        welcome.setFrom("admin");
        welcome.setMessage("Welcome to your inbox");
        // The welcome has no user id. Each listed user gets it through saveMessages.
        admin.saveMessages(new String[] {"ann", "bob"}, welcome);

        InboxMessage old = admin.newMessage();
        old.setUserId("ann");
        old.setFrom("billing");
        old.setMessage("Your invoice of last month");
        Calendar lastMonth = Calendar.getInstance();
        // 40 days back is past the 30-day limit used in the purge below, so this message is the
        // one removed there.
        lastMonth.add(Calendar.DAY_OF_MONTH, -40);
        old.setCreated(lastMonth);
        admin.saveMessage(old);

        print("ann's inbox by date", admin.getInboxContents("ann", MessageOrdering.ORDER_BY_DATE_ASC));
        print("bob's inbox by date", admin.getInboxContents("bob", MessageOrdering.ORDER_BY_DATE_ASC));
        admin.deleteInboxContents("ann", 30);
        print("ann's inbox after purging messages older than 30 days",
            admin.getInboxContents("ann", MessageOrdering.ORDER_BY_DATE_ASC));
    }

    private static void print(String title, InboxMessage[] messages) {
        System.out.println(title + ":");
        for (int i = 0; i < messages.length; i++) {
            // The stored id, created date, sender and text are printed on a single line for each
            // message.
            System.out.println("  #" + messages[i].getId() + " " + messages[i].getCreated().getTime()
                + " from " + messages[i].getFrom() + ": " + messages[i].getMessage());
        }
    }
}
