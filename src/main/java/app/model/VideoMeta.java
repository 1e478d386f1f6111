package app.model;

public class VideoMeta {
    public int id;
    public String name, url;
    public int width, height;
    public String thumb;

    /**
     * The constructor takes width and height before url, unlike the field declarations.
     */
    public VideoMeta(int id, String name, int width, int height, String url, String thumb) {
        this.id = id;
        this.name = name;
        this.width = width;
        this.height = height;
        this.url = url;
        this.thumb = thumb;
    }
}
