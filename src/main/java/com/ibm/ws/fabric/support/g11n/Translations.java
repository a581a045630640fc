package com.ibm.ws.fabric.support.g11n;

import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up translated texts by key in a list of resource bundles.
 *
 */
public final class Translations {

    private final List _bundles;

    Translations(List bundles) {
        // Not copied here; Globalization passes its own copy.
        _bundles = bundles;
    }

    /**
     * Fetches the text of a key, to be completed with its arguments.
     * @param key The key of the text in the bundles.
     * @return The message for that key.
     */
    public MLMessage getMLMessage(String key) {
        // The first bundle holding the key wins, in registration order.
        for (Iterator it = _bundles.iterator(); it.hasNext();) {
            ResourceBundle bundle = (ResourceBundle) it.next();
            if (bundle.containsKey(key)) {
                return new MLMessage(bundle.getString(key));
            }
        }
        // An empty list, or no bundle holding the key, ends here.
        throw new MissingResourceException("No translation for " + key, getClass().getName(), key);
    }
}
