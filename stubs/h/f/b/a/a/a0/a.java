// Stand-in for the rewarded ad's reward item: carries nothing.
package h.f.b.a.a.a0;

public class a {
}
