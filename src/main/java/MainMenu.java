/*
 * Shows the top-level menu and routes each selection: index 0 opens the expense type list, index 1
 * shows the stored total in an alert, index 2 clears it, and Exit hands control to Main.exit,
 * which saves the total before quitting. Alerts are shown with this menu as the next screen, so
 * dismissing one returns here.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Main menu contains all available options plus a exit option.
 */
public class MainMenu extends List
                   implements CommandListener {

    Main parent;
    Command exitApp;

    public MainMenu(Main m){
        super("Choices", List.IMPLICIT);
        this.parent = m;
        this.initialize();
    }

    void initialize()
    {
        append("Add Expense", null);
        append("View Total", null);
        append("Reset Costs", null);
        exitApp = new Command("Exit", Command.EXIT, 1);
        addCommand(exitApp);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d){
        // IMPLICIT lists report a selection through SELECT_COMMAND, and the indexes follow the
        // append order in initialize.
        if(c == List.SELECT_COMMAND){
            int select = getSelectedIndex();
            switch(select){
                case 0: addNewExpense();
                        break;

                case 1: viewTotal();
                        break;

                case 2: resetCosts();
                        break;
                default:
            }
        }
        if(c == exitApp){
            // Exit goes through parent so that the total is saved before the MIDlet ends.
            parent.exit();
        }
    }

    /**
     * Initialize a AddNewExpense Object and Display it
     */
    public void addNewExpense(){
        AddNewExpense ane = new AddNewExpense(parent, this);
        Display.getDisplay(parent).setCurrent(ane);
    }

    /**
     * Present total of all saved expences
     */
    public void viewTotal(){
        AlertType at = AlertType.INFO;
        // The message is the total as plain text, so after adding 120 and 30 it reads 150.
        Alert al = new Alert("Total spendings", Integer.toString(Expences.getTotal()), null, at);
        al.setTimeout(Alert.FOREVER);
        Display.getDisplay(parent).setCurrent(al, this);
        at.playSound(Display.getDisplay(parent));
    }

    /**
     * Reset total and present message
     */
    public void resetCosts(){
        AlertType at = AlertType.INFO;
        Alert al = new Alert("Total spendings", "Total spendings cleared.", null, at);
        al.setTimeout(Alert.FOREVER);
        Display.getDisplay(parent).setCurrent(al, this);
        at.playSound(Display.getDisplay(parent));

        // Only the in-memory total is cleared here, and the record store keeps the old value until
        // the next save.
        Expences.resetCosts();
    }
}
