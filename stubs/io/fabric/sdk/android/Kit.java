// Stand-in for a Fabric kit: a marker type.
package io.fabric.sdk.android;

public abstract class Kit {
}
