// Stand-in for the Facebook SDK's profile (com.facebook): the current user's first name.
package com.facebook;

public class Profile
{
    private static Profile sCurrent = null;

    private final String firstName;

    public Profile(String firstName)
    {
        this.firstName = firstName;
    }

    public static Profile getCurrentProfile()
    {
        return sCurrent;
    }

    public static void setCurrentProfile(Profile profile)
    {
        sCurrent = profile;
    }

    public String getFirstName()
    {
        return firstName;
    }
}
