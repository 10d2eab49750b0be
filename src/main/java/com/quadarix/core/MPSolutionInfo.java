/*
 * Holds a solution's name, default language and language list as references fixed at construction,
 * with a language check that returns false for null.
 */
package com.quadarix.core;

import java.util.List;

/**
 * Represents a read only aspect of the MPSolution
 *
 */
public class MPSolutionInfo {

    private final String name;
    private final String defaultLanguage;
    private final List<String> availableLanguages;

    MPSolutionInfo(String name, String defaultLanguage, List<String> availableLanguages) {
        this.name = name;
        this.defaultLanguage = defaultLanguage;
        // The list is kept as given, so later changes made through the caller's reference show up
        // here.
        this.availableLanguages = availableLanguages;
    }

    public List<String> getAvailableLanguages() {
        return availableLanguages;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public String getName() {
        return name;
    }

    /**
     * Matching uses the list's contains, so it is exact and case-sensitive; availableLanguages
     * must be non-null for a non-null language.
     */
    public boolean hasLanguage(String language) {
        if(null == language) {
            return false;
        }
        return availableLanguages.contains(language);
    }
}
