/*
 * Mutable record of one video's id, title, URL, thumbnail, author and duration; the constructor
 * takes the id last, after duration.
 */
package app.model;

public class VideoItem {
    public String id;
    public String title;
    public String url;
    public String thumbnail;
    public String author;
    public int duration;

    public VideoItem(String title, String url, String thumbnail, String author, int duration, String id) {
        this.title = title;
        this.url = url;
        this.thumbnail = thumbnail;
        this.author = author;
        this.duration = duration;
        this.id = id;
    }
}
