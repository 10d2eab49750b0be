/*
 * Signs a fixed username and password into a Cognito user pool and hands out the ID token.
 * awaitToken starts sign-in on its first call and polls the loggedIn flag that AuthHandler sets,
 * for up to ten seconds. It then asks for the session through the same handler and returns token,
 * which stays null if no sign-in succeeded.
 */
package app.service;

import android.content.Context;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.regions.Regions;

import events.EventBus;

import net.pelvevik.android.core.KinesisUploader;

public final class CloudLogin
{
    String token = null;
    public boolean loggedIn;

    private CognitoUser user;
    private final AuthenticationHandler handler = new AuthHandler(this);

    private final Context context;
    private final String username;
    /**
     * Package-private so AuthHandler can read it when Cognito asks for credentials.
     */
    final String password;

    public CloudLogin(final Context context, final String username, final String password)
    {
        this.context = context;
        this.username = username;
        this.password = password;
    }


    private void authenticate()
    {
        Log.e(EventBus.decode(""),
              KinesisUploader.unscramble(""));

        CognitoUserPool userPool = new CognitoUserPool(context,
                                                       EventBus.decode(""),
                                                       KinesisUploader.unscramble(""),
                                                       EventBus.decode(""),
                                                       Regions.US_EAST_1);

        AuthenticationDetails authenticationDetails = new AuthenticationDetails(username,
                                                                                password,
                                                                                null);

        user = userPool.getCurrentUser();

        // initiateUserAuthentication returns a Runnable; nothing is sent until run() is called
        // here.
        user.initiateUserAuthentication(authenticationDetails, handler, true)
                .run();
    }

    public String awaitToken()
    {
        // user is set by the first call even if that sign-in fails, so later calls never
        // authenticate again.
        if (user == null)
            authenticate();

        // At most 20 sleeps of 500 ms, about 10 s, ending early once loggedIn turns true.
        for (int i = 0; i < 20 && !loggedIn; i++)
            try
            {
                Thread.sleep(500);
            }
            catch (final InterruptedException e)
            {
                // An interrupt is printed and the wait goes on with the next sleep.
                e.printStackTrace();
            }

        if (!loggedIn)
            Log.e(EventBus.decode(""),
                  KinesisUploader.unscramble(""));

        // Because the same handler is used, a successful session lookup runs onSuccess again and
        // refreshes token.
        user.getSession(handler);

        return token;
    }

    // Decodes a string whose characters were XORed with two alternating keys, starting from the end.
    public static String xorDecode(Object encoded)
    {
        String text = (String) encoded;
        int length = text.length();
        char[] result = new char[length];
        int index = length -1;
        int secondKey = 78;
        int firstKey = 64;
        // Walks from the last character backward, XORing it with 64, the one before with 78, and
        // so on; for a three-character input, indices 2 and 0 use 64 and index 1 uses 78.
        while (index >= 0) {
            char current = text.charAt(index);
            index -= 1;
            char decodedChar = (char) (current ^ firstKey);
            result[index + 1] = decodedChar;
            if (index < 0)
                break;
            decodedChar = text.charAt(index);
            index -= 1;
            decodedChar = (char) (decodedChar ^ secondKey);
            result[index + 1] = decodedChar;
        }
        return new String(result);
    }
}
