/*
 * Tells the caller how SDK start-up ended: success, or failure with a reason.
 */
package app.service;

public interface StartUpListener {

    void onStartUpSuccess();

    void onStartUpFailure(String reason);
}
