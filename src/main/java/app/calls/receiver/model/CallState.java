package app.calls.receiver.model;

import java.io.Serializable;
import java.util.List;

/**
 * One redial session's settings. It travels from the list screen to the service as the Intent
 * extra "callerModel", so it must stay Serializable.
 */
public class CallState implements Serializable {
    public List<String> numbers;
    public int remainingCalls;
    public int callInterval;
    public boolean dualSimActive;
    public int selectedSim;
    public boolean autoEndCallActive;
    public int endCallTimeFormat;
    public int endCallAfter;
    public boolean speakerOn;
    public boolean micMuted;
}
