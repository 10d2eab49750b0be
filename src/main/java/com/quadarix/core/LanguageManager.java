package com.quadarix.core;

import com.quadarix.core.errors.MIError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Single shared manager. The listener lists below are static, so they are shared by every instance
 * and survive createInstance().
 */
class LanguageManager {
    private static LanguageManager instance = null;
    private static boolean initialized = false;

    public static final int DEFAULT_INDEX = 0;
    private static final List<LanguageChangeListener> languageChangeListeners = new ArrayList<>();
    private static final List<PreLanguageChangeListener> preLanguageChangeListeners = new ArrayList<>();

    private String currentLanguage = null;
    private MPSolution solution = null;
    private String pendingLanguage = null;
    private boolean listenerRegistered = false;

    /**
     * Field initializers run before this body, so pendingLanguage is still null here and the
     * device locale's language is always the one chosen and recorded as pending.
     */
    private LanguageManager() {
        String language = null;

        if (hasPendingLanguage()) {
            language = getPendingLanguage();
        } else {
            language = Locale.getDefault().getLanguage();
            pendingLanguage = language;
        }
        if (language == null) {
            language = "en";
            pendingLanguage = "en";
        }
        // solution is always null at this point, so this call only queues the language and
        // registers a ready listener; it never applies it.
        setLanguage(language);
    }

    /**
     * Creates the instance on first access. The flag is set only after the constructor has
     * finished.
     */
    static LanguageManager getInstance() {
        if (!initialized) {
            createInstance();
        }
        return instance;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    private boolean hasPendingLanguage() {
        return pendingLanguage != null;
    }

    /**
     * Replaces any existing instance; state held by the old instance is dropped.
     */
    static void createInstance() {
        instance = new LanguageManager();
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("c2", "Initialized a new LanguageManager");
        }
        initialized = true;
    }

    static boolean isInitialized() {
        return initialized;
    }

    /**
     * Fallback order: the pending language if the solution offers it, then the solution's default,
     * then "en". With no solution, setLanguage("en") just queues "en" as the new pending language.
     */
    void applyPendingLanguage() {
        if (pendingLanguage == null) {
            return;
        }

        boolean languageAvailable = (solution != null) && isLanguageAvailable(pendingLanguage);

        if (languageAvailable) {
            setLanguage(pendingLanguage);
        } else {
            if (solution != null && solution.getDefaultLanguage() != null) {
                setLanguage(solution.getDefaultLanguage());
            } else {
                setLanguage("en");
            }
        }
    }


    /**
     * GetAvailable languages for the given solution
     *
     * @return the languages available
     */
    List<String> getAvailableLanguages() {
        // Returns null when there is no solution or the solution lists no languages, so callers
        // must handle null as well as an empty list.
        if (solution == null) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogW("c2", "Solution has not been set on the MPLanguageManager - No available languages");
            }
            return null;
        }

        List<String> languages = null;

        if (solution.getAvailableLanguages() != null) {
            languages = Collections.unmodifiableList(solution.getAvailableLanguages());
        }

        return languages;
    }

    /**
     * GetCurrentLanguage - Gets the currently used language
     *
     * @return the language that is currently being used
     */
    String getCurrentLanguage() {
        // Never returns null. The applied language comes first, then the queued one, then "en".
        return (currentLanguage != null) ? currentLanguage : ((pendingLanguage != null) ? pendingLanguage : "en");
    }

    /**
     * GetDefaultLanguage - Gets the default language for the solution
     *
     * @return the default language set for the solution
     */
    String getDefaultLanguage() {
        if (solution == null) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogW("c2", "Solution has not been set on the MPLanguageManager - No default language");
            }
            return null;
        }
        return solution.getDefaultLanguage();
    }

    String getPendingLanguage() {
        return pendingLanguage;
    }

    /**
     * Also empties the static listener lists, so every registered listener must be added again.
     */
    void clear() {
        currentLanguage = null;
        solution = null;
        pendingLanguage = null;
        languageChangeListeners.clear();
        preLanguageChangeListeners.clear();
    }

    /**
     * isLanguageAvailable
     * <p>
     * Checks if a specific language is available for the currently loaded solution
     *
     * @param language the language code to check for. Format: ISO6391
     * @return True if the language is available for the currently loaded solution.
     */
    private boolean isLanguageAvailable(String language) {
        // Anything shorter than two characters is rejected. A null argument would throw here.
        if (language.length() < 2) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogW("c2", "Language format not valid");
            }
            return false;
        }

        // Matching ignores case but is exact: "en-GB" matches "EN-gb" but not "en".
        if (solution != null && solution.getAvailableLanguages() != null) {
            for (String lang : solution.getAvailableLanguages()) {
                // since language format is ISO6391 and casing can be ignored. Examples: en, en-GB, eN-gb
                if (language.equalsIgnoreCase(lang)) {
                    return true;
                }
            }
        } else {
            return false;
        }

        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogW("c2", "Language not available for solution");
        }
        return false;
    }

    /**
     * Called when a solution is set. This will automatically apply the default language of the
     * MPSolution if no language is selected, or apply a queued language if one is pending.
     *
     * @param aSolution current solution used for apis, display/render, etc
     */
    void setSolution(MPSolution aSolution) {
        solution = aSolution;

        // A non-null solution is required. The default is applied only when nothing is applied or
        // queued. A queued language goes through the fallback chain, and an already applied
        // language is left unchanged.
        if ((solution.getDefaultLanguage() != null) && (currentLanguage == null) && (pendingLanguage == null)) {
            applyLanguage(null, solution.getDefaultLanguage());
        } else if ((currentLanguage == null) && (pendingLanguage != null)) {
            applyPendingLanguage();
        }
    }

    /**
     * Sets the language to be used for localizing assets from the solution.
     * <p>
     * It is recommended that a partial ISO6391 is used as the language code. Example: en, de
     *
     * @param language - the new language as the ISO6391 code
     * @return if the language was applied
     */
    boolean setLanguage(String language) {
        return applyLanguage(currentLanguage, language);
    }

    /**
     * Applies the provided language code, or queues it while QuadaRix is synchronizing or no solution is set.
     *
     * @param currentLang - The current language. This parameter should always be passed from the previous language value.
     * @param newLang     - The new language or locale to transition to.
     * @return true if the language was successfully applied.
     */
    private boolean applyLanguage(String currentLang, final String newLang) {
        // The shortcut applies only once a language is set. With currentLang null, the same code
        // still goes through the full apply path.
        if (currentLang != null && currentLang.equalsIgnoreCase(newLang)) {
            return true;
        }

        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("c2", LogMessageBuilder.of("Is Synchronizing : ").append(QuadaRix.isSynchronizingContent())
                    .append(" Has solution: ").append(solution != null).toString());
        }

        // Changing the language should NOT happen while the SDK is in the process of synchronizing.
        final boolean isSynchronizing = QuadaRix.isSynchronizingContent() || solution == null;
        // While syncing, or before a solution exists, only the latest newLang is kept as pending
        // and false is returned.
        if (isSynchronizing) {
            pendingLanguage = newLang;

            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogI("c2", "Queing a language change: " + newLang);
            }

            if (!listenerRegistered) {
                listenerRegistered = true;
                // Setup listener for when QuadaRix has completed it's synchronizing-process.
                QuadaRix.addOnQuadaRixReadyListener((error) -> onQuadaRixReady(newLang, error));
            }

            return false;
        }

        // A queued language counts as the previous language when none has been applied yet
        final String previousPending = pendingLanguage;
        // Listeners then receive the queued language as the old value. If newLang turns out to be
        // unavailable, it stays pending in place of the earlier queued one.
        if (previousPending != null && currentLang == null) {
            pendingLanguage = newLang;
            currentLang = previousPending;
        }

        // Stored and reported in lower case, e.g. "en-GB" becomes "en-gb".
        String language = newLang.toLowerCase();

        if (isLanguageAvailable(language)) {
            // Pre-listeners get (old, new) while currentLanguage still holds the old value. Null
            // entries are skipped.
            for (final PreLanguageChangeListener languageChangeListener : preLanguageChangeListeners) {
                if (languageChangeListener != null) {
                    languageChangeListener.onPreLanguageChange(currentLang, language);
                }
            }

            currentLanguage = language;

            /* Language/region refers to culture here,
             * for example en-US vs en-GB can have different formatting
             */
            new Locale(language);

            // Pending is cleared before the post-listeners run, so getCurrentLanguage() returns
            // the new value inside them. Note the argument order is (new, old) here.
            pendingLanguage = null;
            for (final LanguageChangeListener languageChangeListener : languageChangeListeners) {
                if (languageChangeListener != null) {
                    languageChangeListener.onLanguageChange(language, currentLang);
                }
            }

            return true;
        }

        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("c2", "Language wasn't changed due to invalid language");
        }

        // An unavailable language leaves currentLanguage unchanged.
        return false;
    }

    private void onQuadaRixReady(final String languageCode, final MIError error) {
        if (listenerRegistered && hasPendingLanguage()) {
            applyLanguage(currentLanguage, pendingLanguage);
        }

        // Clearing the flag lets the next queued change register a fresh ready listener.
        listenerRegistered = false;
    }

    /**
     * Registers a listener to be notified before the language changes.
     *
     * @param languageChangeListener A languageChangeListener to be notified before the language changes.
     */
    void addPreLanguageChangeListener(final PreLanguageChangeListener languageChangeListener) {
        // Duplicates are detected with equals(), so the same listener is added only once.
        if (!preLanguageChangeListeners.contains(languageChangeListener)) {
            preLanguageChangeListeners.add(languageChangeListener);
        }
    }

    /**
     * Registers a listener to be notified after the language has changed.
     *
     * @param languageChangeListener A languageChangeListener to be notified On language change.
     */
    void addLanguageChangeListener(final LanguageChangeListener languageChangeListener) {
        if (!languageChangeListeners.contains(languageChangeListener)) {
            languageChangeListeners.add(languageChangeListener);
        }
    }
}
