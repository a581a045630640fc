package com.ibm.ws.fabric.support.g11n;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * A translated text with the arguments to put in its place holders.
 *
 */
public final class MLMessage {

    private final String _pattern;
    private final List _arguments = new ArrayList();

    /**
     * Made only within this package.
     */
    MLMessage(String pattern) {
        _pattern = pattern;
    }

    /**
     * Adds the next argument of the text.
     * @param argument The value for the next place holder.
     */
    public void addArgument(Object argument) {
        _arguments.add(argument);
    }

    @Override
    public String toString() {
        // Arguments fill {0}, {1} in the order added; "Hi {0}" with "ann" gives "Hi ann".
        return MessageFormat.format(_pattern, _arguments.toArray());
    }
}
