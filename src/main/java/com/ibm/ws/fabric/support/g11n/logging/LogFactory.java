package com.ibm.ws.fabric.support.g11n.logging;

import com.ibm.ws.fabric.support.g11n.Translations;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Makes the logs of components with translated texts.
 *
 */
public final class LogFactory {

    private LogFactory() {
    }

    /**
     * Gets the log of a class; its calls go on to the commons-logging log of that class.
     * @param clazz The class that logs.
     * @param translations The translations of the class's component.
     * @return The log.
     */
    public static Log getLog(Class clazz, Translations translations) {
        // The commons-logging log of the same class does all the logging.
        final org.apache.commons.logging.Log delegate = org.apache.commons.logging.LogFactory.getLog(clazz);
        // Log adds no methods, so every call the proxy gets is one the delegate has.
        return (Log) Proxy.newProxyInstance(Log.class.getClassLoader(), new Class[] {Log.class},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    return method.invoke(delegate, args);
                }
            });
    }
}
