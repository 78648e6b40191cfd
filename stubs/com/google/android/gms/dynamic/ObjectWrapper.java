// Stand-in for the object wrapper passed to the ad service.
package com.google.android.gms.dynamic;

public class ObjectWrapper {
    public final Object a;

    public ObjectWrapper(Object object) {
        this.a = object;
    }
}
