// Stand-in for Firebase Remote Config: nothing is fetched; getHandler holds no values.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

public class FirebaseRemoteConfig {
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler();
}
