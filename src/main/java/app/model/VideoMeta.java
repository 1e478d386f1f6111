package app.model;

public class VideoMeta {
    public int id;
    public String title, imageUrl;
    public int duration, points;
    public String rawId;

    /**
     * The constructor takes duration and points before imageUrl, unlike the field declarations.
     */
    public VideoMeta(int id, String title, int duration, int points, String imageUrl, String rawId) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.points = points;
        this.imageUrl = imageUrl;
        this.rawId = rawId;
    }
}
