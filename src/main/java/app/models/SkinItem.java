package app.models;

/**
 * One skin of the "Skin" arrays: id, name_skin and install_skin (the skin image's URL).
 */
public final class SkinItem {
    public final int id;
    public final String name;
    public final String imageUrl;

    public SkinItem(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
