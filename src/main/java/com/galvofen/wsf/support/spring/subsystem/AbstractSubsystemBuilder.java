package com.galvofen.wsf.support.spring.subsystem;

import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.ClassPathResource;

/**
 * Builds one bean of a subsystem whose beans are defined in a beans XML
 * resource. Beans named "replaceable.*" in that XML, and beans the XML
 * only refers to ("supplied.*"), are given by the caller through
 * registerSingleton before the bean is first asked for.
 */
public abstract class AbstractSubsystemBuilder
{
  /**
   * Each builder has its own factory.
   */
  private final DefaultListableBeanFactory _beanFactory = new DefaultListableBeanFactory();
  private final String _beanName;
  private final Class _type;

  /**
   * @param beansResource the classpath resource holding the beans XML
   * @param beanName the name of the bean this builder gives
   * @param type the type that bean must have
   * @param classLoader the class loader to read the XML and the bean classes with
   */
  protected AbstractSubsystemBuilder(String beansResource, String beanName, Class type, ClassLoader classLoader)
  {
    _beanName = beanName;
    _type = type;
    XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader(_beanFactory);
    // Bean classes named in the XML load through the given class loader, not this class's own.
    reader.setBeanClassLoader(classLoader);
    // The XML is read here, so a missing or bad resource fails the constructor.
    reader.loadBeanDefinitions(new ClassPathResource(beansResource, classLoader));
  }

  /**
   * Puts the caller's object under a name, in place of the bean of that name in the XML.
   */
  protected void registerSingleton(String name, Object object)
  {
    // Spring refuses a second object under a name it already holds as a singleton.
    _beanFactory.registerSingleton(name, object);
  }

  public Object getObject()
  {
    return _beanFactory.getBean(_beanName, _type);
  }

  public Class getObjectType()
  {
    return _type;
  }

  public boolean isSingleton()
  {
    return true;
  }
}
