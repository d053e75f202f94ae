// Stand-in for the Facebook SDK's login screen (com.facebook.login). Facebook's sign-in service
// can't be reached here, so the screen signs nobody in: it answers RESULT_CANCELED at once. A
// result with EXTRA_TOKEN, EXTRA_USER_ID, EXTRA_FIRST_NAME and EXTRA_EXPIRES is a signed-in user;
// one with EXTRA_ERROR is a failed login.
package com.facebook.login;

import android.app.Activity;
import android.os.Bundle;

public class LoginActivity extends Activity
{
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_FIRST_NAME = "first_name";
    public static final String EXTRA_EXPIRES = "expires";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
