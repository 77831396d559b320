package utils;

// One card: its picture, its name and its value (the 7-up/7-down cards are worth 1..13).
public class CardInfo {
    public int imageRes;
    public String name;
    /**
     * The flip listeners compare this value against 7.
     */
    public int value;

    public CardInfo(int imageRes, String name, int value) {
        this.imageRes = imageRes;
        this.name = name;
        this.value = value;
    }
}
