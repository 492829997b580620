package app.state.direction;

/**
 * Converts direction names to integer codes, remaps those codes to another index order and checks
 * their range.
 */
public class DirectionUtils {

    /**
     * Null, DOWN and any unknown name all give 0.
     */
    public static int parseDirection(String dir) {
        if (dir == null) {
            return 0;
        }

        switch (dir) {
            case "UP":
                return 1;
            case "LEFT":
                return 2;
            case "RIGHT":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Swaps each pair: 1 and 0 trade places, as do 2 and 3. For example, 2 gives 3, and any value
     * outside 0 to 3 gives 0.
     */
    public static int toDirectionIndex(int direction) {
        switch (direction) {
            case 1:
                return 0;
            case 0:
                return 1;
            case 2:
                return 3;
            case 3:
                return 2;
            default:
                return 0;
        }
    }

    public static boolean isValidDirection(int direction) {
        return direction >= 0 && direction <= 3;
    }
}
