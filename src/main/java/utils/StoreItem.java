package utils;

// One heart pack of the heart store: its picture, its price in coins and the hearts it gives.
public class StoreItem {
    public int imageRes;
    public int price;
    public int hearts;

    /**
     * Stores the values as given; nothing checks that price or hearts are positive.
     */
    public StoreItem(int imageRes, int price, int hearts) {
        this.imageRes = imageRes;
        this.price = price;
        this.hearts = hearts;
    }
}
