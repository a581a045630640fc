/*
 * Holds the inbox's shared translations, with the message bundle registered once when the class is
 * initialized, and hands out logs bound to those translations.
 */
package com.ibm.ws.inbox.g11n;

import com.ibm.ws.fabric.support.g11n.Globalization;
import com.ibm.ws.fabric.support.g11n.Translations;
import com.ibm.ws.fabric.support.g11n.logging.Log;
import com.ibm.ws.fabric.support.g11n.logging.LogFactory;

public final class CatalogInboxGlobalization {

    private static final Globalization INSTANCE = Globalization.newInstance();

    public static Globalization getInstance() {
        return INSTANCE;
    }

    private CatalogInboxGlobalization() {
	}
	
	private static final Globalization G11N = Globalization.newInstance();
	private static final Translations TLNS;
	static {
		G11N.registerTranslationBundle("com.ibm.ws.inbox.g11n.cataloginboxmsgs");
		TLNS = G11N.getTranslations();
	}
	
	public static Translations getTranslations() {
		return TLNS;
	}
	
	public static Log getLog(Class clazz) {
		return LogFactory.getLog(clazz, TLNS);
	}

}
