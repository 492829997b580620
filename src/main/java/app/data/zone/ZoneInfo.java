package app.data.zone;

import java.util.HashMap;

public class ZoneInfo {
    private HashMap<String, String> properties = new HashMap<>();
    private String name;
    private int x;
    private int y;

    /**
     * Parses "name x y key value ...". Tokens are split on single spaces, so a double
     * space yields an empty token.
     */
    public ZoneInfo(String raw){
        try{
            String[] tokens = raw.split(" ");
            name = tokens[0];
            x = Integer.parseInt(tokens[1]);
            y = Integer.parseInt(tokens[2]);
            // A trailing key with no value is dropped, because a pair needs both i and i+1.
            for(int i = 3;i+1 < tokens.length;i+=2){
                properties.put(tokens[i],tokens[i+1]);
            }
        }catch (Exception e){
            // Any parse failure, such as too few tokens or a non-numeric cell, leaves name "NULL".
            // x and y keep whatever was parsed before the failure.
            name = "NULL";
        }
    }
    public ZoneInfo(String name, int x, int y, String... properties){
        this.name = name;
        this.x = x;
        this.y = y;
        for(int i = 0;i+1 < properties.length;i+=2){
            this.properties.put(properties[i],properties[i+1]);
        }
    }

    public String getName() {
        return name;
    }
    public String getProperty(String name){
        return properties.get(name);
    }

    /**
     * Returns 0 both when the key is absent and when its value is not an integer.
     */
    public int getIntProperty(String name) {
        String value = getProperty(name);
        if(value==null) return 0;
        try{
            return Integer.parseInt(value);
        }catch (Exception ex){
            return 0;
        }
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
