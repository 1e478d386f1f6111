package app.model;

/**
 * One of the user's campaigns as the campaign list shows it: duration as subtitle, cost per view as
 * amount, target as account and watched count as method.
 */
public class CampaignItem {
    public int id;
    public String title;
    public String subtitle;
    public String amount;
    public String imageUrl;
    public String rawId;
    public String account;
    public String method;
    public int status;
    public String date;

    public CampaignItem(int id, String title, String duration, String cpc, String imageUrl, String rawId,
                        String target, String watched, int status, String date) {
        this.id = id;
        this.title = title;
        this.subtitle = duration;
        this.amount = cpc;
        this.imageUrl = imageUrl;
        this.rawId = rawId;
        this.account = target;
        this.method = watched;
        this.status = status;
        this.date = date;
    }
}
