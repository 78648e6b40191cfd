// Stand-in for Firebase Remote Config: nothing is fetched; h holds no values.
package com.google.firebase.remoteconfig;

import h.f.c.m.k.l_2;

public class FirebaseRemoteConfig {
    public final l_2 h = new l_2();
}
