// Stand-in for the Facebook SDK's access token (com.facebook): the token, its user and its expiry,
// and the current one, which the stand-in LoginManager sets and clears.
package com.facebook;

public class AccessToken
{
    private static AccessToken sCurrent = null;

    private final String token;
    private final String userId;
    private final long expiresAtMillis;

    public AccessToken(String token, String userId, long expiresAtMillis)
    {
        this.token = token;
        this.userId = userId;
        this.expiresAtMillis = expiresAtMillis;
    }

    public static AccessToken getCurrentAccessToken()
    {
        return sCurrent;
    }

    /**
     * Unlike the Facebook SDK, this neither persists nor broadcasts the token.
     */
    public static void setCurrentAccessToken(AccessToken accessToken)
    {
        sCurrent = accessToken;
    }

    public String getToken()
    {
        return token;
    }

    public String getUserId()
    {
        return userId;
    }

    public boolean isExpired()
    {
        return System.currentTimeMillis() >= expiresAtMillis;
    }
}
