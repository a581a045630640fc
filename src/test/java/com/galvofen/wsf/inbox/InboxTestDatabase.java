package com.galvofen.wsf.inbox;

import com.galvofen.wsf.inbox.example.InboxExample;

import javax.sql.DataSource;

import org.springframework.beans.factory.xml.XmlBeanFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * The in-memory HSQLDB of the tests. OJB keeps the DataSource it first got
 * for the whole JVM, so every test works on this one database.
 */
public final class InboxTestDatabase {

    /**
     * Made once, then kept for every test in the JVM.
     */
    private static DataSource dataSource;

    private InboxTestDatabase() {
    }

    /**
     * @return The database, holding the shipped table with no message in it.
     */
    public static synchronized DataSource emptyDatabase() throws Exception {
        // The table is created only on first use; later calls reuse it.
        if (dataSource == null) {
            dataSource = new DriverManagerDataSource("org.hsqldb.jdbc.JDBCDriver", "jdbc:hsqldb:mem:inbox", "SA", "");
            InboxExample.createTable(dataSource);
        }
        // Cleared on every call, so no test sees another's messages.
        new JdbcTemplate(dataSource).execute("DELETE FROM INBOX_MESSAGE");
        return dataSource;
    }

    /**
     * @return The beans of the example's wiring, on the emptied database.
     */
    public static XmlBeanFactory exampleBeans() throws Exception {
        // Emptied first, so the wired beans start with no message.
        emptyDatabase();
        return new XmlBeanFactory(new ClassPathResource("inbox-example.beans.xml"));
    }
}
