// Stand-in for com.facebook.Profile of the Facebook SDK, because Facebook sign-in is a sign-in
// service that is not rebuilt here: the signed-in account's public profile.
package com.facebook;

public class Profile {

    /**
     * Kept in memory only, so it is lost with the process; the SDK also caches it on disk.
     */
    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
