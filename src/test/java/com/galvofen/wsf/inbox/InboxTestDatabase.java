package com.galvofen.wsf.inbox;

import java.io.InputStreamReader;

import javax.sql.DataSource;

import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.util.FileCopyUtils;

/**
 * The in-memory HSQLDB of the tests. OJB keeps the DataSource it first got
 * for the whole JVM, so every test works on this one database.
 */
public final class InboxTestDatabase {

    private static DataSource dataSource;

    private InboxTestDatabase() {
    }

    /**
     * @return The database, holding the shipped table with no message in it.
     */
    public static synchronized DataSource emptyDatabase() throws Exception {
        if (dataSource == null) {
            dataSource = new DriverManagerDataSource("org.hsqldb.jdbc.JDBCDriver", "jdbc:hsqldb:mem:inbox", "SA", "");
            String ddl = FileCopyUtils.copyToString(new InputStreamReader(
                new ClassPathResource("wsf-inbox-subsys.sql").getInputStream(), "UTF-8"));
            new JdbcTemplate(dataSource).execute(ddl);
        }
        new JdbcTemplate(dataSource).execute("DELETE FROM INBOX_MESSAGE");
        return dataSource;
    }
}
