// Stand-in for the lucky-wheel library's item class, which no registry serves: text and colour of one sector.
package h.a.a;

public class a_2 {
    /** Sector text. */
    public String a;
    /** Sector colour. */
    public int b;

    public a_2() {
    }
}
