package wei.owtyc.xiangce.adapter;

/**
 * A wallpaper category button: its name, its first image and the name written one character a line.
 */
public class CategoryItem {
    public String title;
    public String imageUrl;
    public String verticalTitle;
}
