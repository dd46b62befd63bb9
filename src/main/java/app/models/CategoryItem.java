package app.models;

/**
 * One entry of the backend's "More" array: its title, image (an asset name or an http URL) and link.
 */
public final class CategoryItem {
    public final String title;
    public final String imageUrl;
    public final String link;

    public CategoryItem(String title, String imageUrl, String link) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
