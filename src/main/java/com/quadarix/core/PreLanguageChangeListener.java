/*
 * Package-private callback given the old and the new language strings together.
 */
package com.quadarix.core;

interface PreLanguageChangeListener {

    void onPreLanguageChange(String oldLanguage, String newLanguage);
}
