/*
 * Spring FactoryBean that produces the inbox message DAO through the shared subsystem builder. The
 * constructor passes the builder a bean definition resource, a bean name, the DAO interface and
 * the implementation's class loader. Each setter registers its value as a singleton under a fixed
 * bean name.
 */
package com.galvofen.wsf.inbox.spring;

import com.galvofen.wsf.inbox.orm.InboxMessageDAO;
import com.galvofen.wsf.inbox.orm.InboxMessageDAOImpl;
import com.galvofen.wsf.support.spring.subsystem.AbstractSubsystemBuilder;

import javax.sql.DataSource;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.transaction.PlatformTransactionManager;

public class InboxMessageDaoFactory extends AbstractSubsystemBuilder implements FactoryBean
{
  private static final String DATASOURCE_BEAN_NAME = "supplied.inboxDataSource";
  private static final String JCD_ALIAS_BEAN_NAME = "replaceable.jcdAlias";
  private static final String TX_MANAGER_BEAN_NAME = "replaceable.transactionManager";

  public InboxMessageDaoFactory()
  {
    super(
      "wsf-inbox-subsys.beans.xml",
      "inboxMessageDao",
      InboxMessageDAO.class,
      InboxMessageDAOImpl.class.getClassLoader());
  }

  public InboxMessageDAO getSubsystem()
  {
    // Casts the factory's product to the DAO interface given in the constructor.
    return (InboxMessageDAO) getObject();
  }

  /**
   *
   * @param dataSource the datasource to use
   *
   * Sets the datasource that this factory will use.
   */
  public final void setDataSource(DataSource dataSource) {
    registerSingleton(DATASOURCE_BEAN_NAME, dataSource);
  }

  public final void setOverrideConnectionJcdAlias(String jcdAlias)
  {
     registerSingleton(JCD_ALIAS_BEAN_NAME, jcdAlias);
  }

  public synchronized void setTransactionManager(PlatformTransactionManager txManager) {
    // A null transaction manager registers nothing.
    if (null != txManager) {
      registerSingleton(TX_MANAGER_BEAN_NAME, txManager);
    }
  }

}
