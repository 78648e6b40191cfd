// Stand-in for in-app billing transaction details: carries nothing.
package h.c.a.a.a;

public class h_2 {
}
