// Stand-in for Firebase Auth (not served): the signed-in user.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return "uid:" + email;
    }
}
