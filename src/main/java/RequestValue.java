import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * Allows to enter a value (cost) of a expense. After a legitimate value (integer), the user will be returned to
 * previous screen
 */
public class RequestValue extends TextBox
                          implements CommandListener{
    Command okCommand;
    Command backCommand;
    MIDlet parent;
    List parentList;
    public String valueEntered;

    public RequestValue(MIDlet m, List c, String title, String text){
        // Input is limited to 10 characters under the NUMERIC constraint, which allows digits and
        // a leading minus. Parsing can still fail on empty text or on values beyond int range,
        // e.g. 9999999999.
        super(title, text, 10, TextField.NUMERIC);
        this.parent = m;
        this.parentList = c;

        okCommand = new Command("Add", Command.OK, 1);
        this.addCommand(okCommand);

        backCommand = new Command("Back", Command.BACK, 1);
        this.addCommand(backCommand);

        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d){
        // The text is read for every command, including Back, which ignores it.
        valueEntered = getString();
        if(c == okCommand){
            // Check if correct number
            try {
                // A negative entry is accepted and lowers the total.
                Expences.increaseTotal(Integer.parseInt(valueEntered));
            } catch(Exception e){
                AlertType at = AlertType.ERROR;
                Alert al = new Alert("Error", "Please enter a number!", null, at);
                al.setTimeout(Alert.FOREVER);

                Display.getDisplay(parent).setCurrent(al, this);
                at.playSound(Display.getDisplay(parent));
                // Stay on this screen so the value can be corrected
                return;
            }
        }
        // Return to previous screen
        Display.getDisplay(parent).setCurrent(parentList);
    }
}
