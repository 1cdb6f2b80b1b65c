// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient of Google Play services,
// because Google sign-in is a sign-in service that is not rebuilt here. silentSignIn() completes
// with this device's local account, as for a user who already chose it: made once (a random id,
// kept in this stand-in's own preferences file).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /**
     * Always succeeds, unlike Play services, which fails with SIGN_IN_REQUIRED until an account
     * has been chosen.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        SharedPreferences store = context.getSharedPreferences("com.google.android.gms.signin.standin", Context.MODE_PRIVATE);
        String id = store.getString("account_id", null);
        if (id == null) {
            // Google account ids are decimal numbers of 21 digits, the first not 0.
            SecureRandom random = new SecureRandom();
            StringBuilder digits = new StringBuilder().append(1 + random.nextInt(9));
            while (digits.length() < 21) digits.append(random.nextInt(10));
            id = digits.toString();
            store.edit().putString("account_id", id).apply();
        }
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        source.setResult(new GoogleSignInAccount(id, "Google user " + id.substring(id.length() - 4)));
        return source.getTask();
    }
}
