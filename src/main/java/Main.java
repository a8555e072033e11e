import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the MIDlet and shows the main menu
 */

public class Main extends MIDlet{

    public Main(){}

    public void startApp() {

        // startApp also runs when resuming from a pause, so the saved total is only loaded and the
        // menu only built when nothing is shown yet.
        if(Display.getDisplay(this).getCurrent() == null){
            // load the exppenses saved on the device
            Expences.loadTotal();
            MainMenu mm = new MainMenu(this);
            Display.getDisplay(this).setCurrent(mm);
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void exit(){

        //safe the total expences
        Expences.saveTotal();
        destroyApp(true);
        notifyDestroyed();
    }

    private boolean safeToExit = false;
}
