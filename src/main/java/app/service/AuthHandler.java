/*
 * Answers Cognito's sign-in callbacks for a CloudLogin. When asked for credentials, it pairs the
 * user id Cognito supplies with the owner's password. On success, it writes the ID token's JWT
 * into owner.token and sets owner.loggedIn, the flag awaitToken polls. Failures are only logged.
 */
package app.service;

import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

import model.Strings;

final class AuthHandler implements AuthenticationHandler
{
    final CloudLogin owner;

    AuthHandler(CloudLogin owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // owner.loggedIn stays false, so awaitToken waits its full time and returns whatever token
        // it already had.
        Log.e(Strings.decode(""), Measurement.xorDecode(""), exception);
    }

    @Override
    public void authenticationChallenge(ChallengeContinuation continuation)
    {
        // Neither this nor getMFACode resumes its continuation, so a challenge or MFA step ends
        // the attempt without setting loggedIn.
        Strings.decode("");
        Measurement.xorDecode("");
    }

    @Override
    public void getMFACode(MultiFactorAuthenticationContinuation continuation)
    {
        Strings.decode("");
        Measurement.xorDecode("");
    }

    @Override
    public void getAuthenticationDetails(AuthenticationContinuation continuation, String userId)
    {
        continuation.setAuthenticationDetails(new AuthenticationDetails(userId,
                                                 owner.password,
                                                 null));
        // Resumes the paused sign-in; without it the details just set are never sent and onSuccess
        // never runs.
        continuation.continueTask();
    }

    @Override
    public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice)
    {
        // token is written before loggedIn, the flag awaitToken polls.
        owner.token = userSession.getIdToken()
                .getJWTToken();
        owner.loggedIn = true;
    }
}
