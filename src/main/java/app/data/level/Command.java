/*
 * Splits one level line on single spaces, taking the first token as the name and the rest as
 * string arguments. getIntArg turns a missing or non-numeric argument into 0.
 */
package app.data.level;

import java.util.ArrayList;

public class Command {
    private ArrayList<String> args = new ArrayList<>();
    private String name = "";

    public Command(String raw){
        // Consecutive spaces produce empty-string arguments.
        String[] tokens = raw.split(" ");

        if(tokens.length > 0){
            this.name = tokens[0];

            try{
                for(int i = 1;i < tokens.length;i++){
                    this.args.add(tokens[i]);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    public String getArg(int index){
        // Unlike getIntArg, this throws when the index is out of range.
        return args.get(index);
    }

    public int getFirstIntArg(){
        return this.getIntArg(0);
    }

    /**
     * A missing index, a negative index and text like "x" all return 0, the same as a literal "0".
     */
    public int getIntArg(int index) {
        try {
            if (args.size() > index) return Integer.parseInt(args.get(index));
        }catch(Exception e){

        }
        return 0;
    }

    public int getArgCount() {
        return args.size();
    }

    public String getName() {
        return name;
    }
}
