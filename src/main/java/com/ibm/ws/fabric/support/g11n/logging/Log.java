package com.ibm.ws.fabric.support.g11n.logging;

/**
 * A commons-logging log of a component with translated texts.
 *
 */
public interface Log extends org.apache.commons.logging.Log {
}
