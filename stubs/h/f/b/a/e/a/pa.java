// Stand-in for the mediation adapter creator: carries nothing.
package h.f.b.a.e.a;

public class pa {
}
