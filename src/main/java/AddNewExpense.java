import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * Allow to chose between the predefined expense types, which is loaded from 'Expences.java'.
 * After a selected type, the user will be redirected to 'RequestValue.java' to enter the amount.
 */

public class AddNewExpense extends List
                        implements CommandListener{

    /**
     * The list is filled from this array in order, so a selected index also indexes this array.
     */
    private String[] items = Expences.TYPES;
    MIDlet parent;
    List parentList;
    Command back;

    public AddNewExpense(MIDlet m, List c){
        super("Expence Type", List.IMPLICIT);
        this.parent = m;
        this.parentList = c;
        this.initialize();
    }

    void initialize()
    {
        for(int i = 0; i < items.length; i++){append(items[i], null);}
        back = new Command("Back", Command.BACK, 1);
        addCommand(back);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d){
        // In an IMPLICIT list, activating an item delivers SELECT_COMMAND; this screen is passed
        // on as the one to return to.
        if(c == List.SELECT_COMMAND){
            int select = getSelectedIndex();

            // Go to RequestValue screen and pass selected expense title
            RequestValue request = new RequestValue(parent, this, items[select], "");
            Display.getDisplay(parent).setCurrent(request);
        }
        if(c == back){
            // Back shows the list given at construction instead of creating a new menu.
            Display.getDisplay(parent).setCurrent(parentList);
        }
    }
}
