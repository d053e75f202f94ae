// Stand-in for the Facebook SDK's Graph API request (com.facebook) and for the Graph server, which
// can't be reached here. It answers on the main thread from the local sign-in state: GET /me with
// the token's user id and the current profile's first name, or a null object for a missing or
// expired token; any other request with an empty answer.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest
{
    public interface Callback
    {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback
    {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final HttpMethod httpMethod;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback)
    {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback)
    {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET,
                response -> callback.onCompleted(response.getJSONObject(), response));
    }

    public void setParameters(Bundle parameters)
    {
        // The stand-in answers /me with id and first_name whatever fields are asked for.
    }

    public void executeAsync()
    {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer()));
    }

    private GraphResponse answer()
    {
        boolean signedIn = accessToken != null && !accessToken.isExpired();
        if (!signedIn || httpMethod != HttpMethod.GET || !graphPath.replace("/", "").equals("me"))
            return new GraphResponse(null);
        try
        {
            JSONObject me = new JSONObject().put("id", accessToken.getUserId());
            Profile profile = Profile.getCurrentProfile();
            if (profile != null)
                me.put("first_name", profile.getFirstName());
            return new GraphResponse(me);
        }
        catch (JSONException e)
        {
            return new GraphResponse(null);
        }
    }
}
