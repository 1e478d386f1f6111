// Stand-in for the lucky-wheel library's item class, which no registry serves: text and colour of one sector.
package rubikstudio.library.model;

public class LuckyItem {
    /** Sector text. */
    public String topText;
    /** Sector colour. */
    public int color;

    public LuckyItem() {
    }
}
