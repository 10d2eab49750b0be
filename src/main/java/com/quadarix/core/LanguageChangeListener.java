/*
 * Callback receiving the old and the new language of a change.
 */
package com.quadarix.core;

interface LanguageChangeListener {

    void onLanguageChange(String oldLanguage, String newLanguage);
}
