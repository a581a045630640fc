package com.ibm.ws.fabric.support.g11n;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Holds the translation bundles that one component registers.
 *
 */
public final class Globalization {

    /**
     * In registration order; an earlier bundle wins a key that several bundles share.
     */
    private final List _bundles = new ArrayList();

    private Globalization() {
    }

    /**
     * Creates a globalization with no bundle registered.
     * @return A new globalization.
     */
    public static Globalization newInstance() {
        return new Globalization();
    }

    /**
     * Registers a resource bundle of translated texts.
     * @param baseName The base name of the resource bundle.
     */
    public void registerTranslationBundle(String baseName) {
        // Loaded now, for the default locale; a missing bundle throws MissingResourceException
        // here.
        _bundles.add(ResourceBundle.getBundle(baseName));
    }

    /**
     * @return The translations of the bundles registered so far.
     */
    public Translations getTranslations() {
        // Copied, so later registrations leave earlier Translations as they were.
        return new Translations(new ArrayList(_bundles));
    }
}
